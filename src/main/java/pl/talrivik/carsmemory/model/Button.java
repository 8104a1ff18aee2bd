/*
 * Textured actor used as a button. Both constructors size it and then assign its region; only the
 * first also places it.
 */
package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActor;

public class Button extends AbstractActor {

    public Button(TextureRegion textureRegion, boolean isTextureRegionActive, float posX, float posY, float width, float height) {
        super(width, height, true);
        setTextureRegion(textureRegion, isTextureRegionActive);
        setPosition(posX, posY);
    }

    /**
     * Does not call setPosition, so placing the button is left to the caller.
     */
    public Button(TextureRegion textureRegion, boolean isTextureRegionActive, float width, float height) {
        super(width, height, true);
        setTextureRegion(textureRegion, isTextureRegionActive);
    }

}
