/*
 * Textured actor that also holds a Sound, which CarGroup.getSound reads back from the Car among
 * the group's children.
 */
package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActor;

public class Car extends AbstractActor {

    private Sound sound;

    public Car(TextureRegion textureRegion, boolean isTextureRegionActive, float width, float height, Sound sound) {
        super(width, height, true);
        setTextureRegion(textureRegion, isTextureRegionActive);
        // The filter is set on the whole texture, so any other region drawn from the same texture
        // is filtered linearly too.
        textureRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.sound = sound;
    }

    public Sound getSound() {
        return sound;
    }
}
