package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActor;

/**
 * Textured actor with linear filtering and no extra state.
 */
public class Star extends AbstractActor {


    /**
     * Creates a star.
     *
     * @param textureRegion          texture region.
     * @param isTextureRegionActive  descrribe if texture region width ang height shoul be set.
     * @param width                  width.
     * @param height                 height.
     */
    public Star(TextureRegion textureRegion, boolean isTextureRegionActive, float width, float height) {
        super(width, height, true);
        setTextureRegion(textureRegion, isTextureRegionActive);
        // Filtering goes on the shared texture, so it changes every region of that texture, not
        // only this star.
        getTextureRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
}
