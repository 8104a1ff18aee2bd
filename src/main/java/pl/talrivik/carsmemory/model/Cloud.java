package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActor;

/**
 * Unlike Car and Card, no texture filter is set, so the texture keeps its current filtering.
 */
public class Cloud extends AbstractActor {

    /**
     * Never set by the constructor, so a new cloud has speed 0 until setSpeed is called.
     */
    private int speed;

    /**
     * Creates a cloud.
     *
     * @param textureRegion          texture region.
     * @param isTextureRegionActive  descrribe if texture region width ang height shoul be set.
     * @param width                  width.
     * @param height                 height.
     */
    public Cloud(TextureRegion textureRegion, boolean isTextureRegionActive, float width, float height) {
        super(width, height, true);
        setTextureRegion(textureRegion, isTextureRegionActive);
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
