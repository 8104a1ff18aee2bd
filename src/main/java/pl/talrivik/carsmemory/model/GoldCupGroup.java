package pl.talrivik.carsmemory.model;

import com.moribitotech.mtx.scene2d.AbstractGroup;

/**
 * Group with no state of its own beyond the base group.
 */
public class GoldCupGroup extends AbstractGroup {

    /**
     * Degrees turned on each call of rotate.
     */
    private static final float ROTATION_STEP = 1f;

    public GoldCupGroup(float posX, float posY, float width, float height) {
        super(posX, posY, width, height);
        setOrigin(width / 2, height / 2);
    }

    /**
     * Turns the cup a little about its centre.
     */
    public void rotate() {
        rotateBy(ROTATION_STEP);
    }

}
