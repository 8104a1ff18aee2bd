/*
 * Textured actor that CarGroup.getWheels collects from the group's children.
 */
package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActor;

public class Wheel extends AbstractActor {

    public Wheel(TextureRegion textureRegion, boolean isTextureRegionActive, float width, float height) {
        super(width, height, true);
        setTextureRegion(textureRegion, isTextureRegionActive);
        // Linear filtering applies to the whole texture behind the region, not only to this wheel.
        getTextureRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
}
