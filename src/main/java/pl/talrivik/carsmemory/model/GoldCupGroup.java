package pl.talrivik.carsmemory.model;

import com.moribitotech.mtx.scene2d.AbstractGroup;

/**
 * Group with no state of its own beyond the base group.
 */
public class GoldCupGroup extends AbstractGroup {

    public GoldCupGroup(float posX, float posY, float width, float height) {
        super(posX, posY, width, height);
    }

    public void rotate() {

    }

}
