package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActor;

/**
 * Both constructors pass straight through to the base actor; there is no extra state.
 */
public class Scores extends AbstractActor {

    /**
     * Creates a scores actor.
     *
     * @param textureRegion          texture region.
     * @param isTextureRegionActive  descrribe if texture region width ang height shoul be set.
     * @param width                  width.
     * @param height                 height.
     * @param DIPActive
     */
    public Scores(TextureRegion textureRegion, boolean isTextureRegionActive, float width, float height, boolean DIPActive) {
        super(width, height, DIPActive);
        setTextureRegion(textureRegion, isTextureRegionActive);
    }

    /**
     * Takes a position and size but no texture region, unlike the other constructor.
     */
    public Scores(float posX, float posY, float width, float height) {
        super(posX, posY, width, height);
    }
}
