/*
 * Card actor whose picture comes from its Kind. showFront and showBack swap the texture region to
 * the kind's front or back and record which side is up. hide puts the back on and marks the card
 * inactive. The blocked, turned and returning flags are only stored here; other code sets and
 * reads them.
 */
package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.AbstractActor;

public class Card extends AbstractActor {

    /**
     * Fixed at construction and used for every face change.
     */
    private Kind kind;
    private boolean active;
    private boolean blocked;
    /**
     * Tracks the side last set by showFront or showBack, not what hide displays.
     */
    private boolean isFront;

    //actions
    private boolean turned;
    private boolean returning;


    /**
     * Creates a card.
     *
     * @param textureRegion          texture region.
     * @param isTextureRegionActive  descrribe if texture region width ang height shoul be set.
     * @param posX                   X position.
     * @param posY                   Y position.
     * @param width                  width.
     * @param height                 height.
     * @param kind
     * @param active   whether the card is active.
     */
    public Card(TextureRegion textureRegion, boolean isTextureRegionActive, float posX, float posY, float width, float height, Kind kind, boolean active) {
        super(width, height, true);
        setPosition(posX, posY);
        setTextureRegion(textureRegion, isTextureRegionActive);
        getTextureRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.kind = kind;
        this.active = active;
        // Blocked, front and both action flags always start false, whatever the arguments.
        this.blocked = false;
        this.isFront = false;
        this.turned = false;
        this.returning = false;
    }

    public void showFront() {
        setTextureRegion(kind.getFront(), true);
        // The filter is set again because the new region may sit on a different texture from the
        // previous one.
        getTextureRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setFront(true);
    }

    public void showBack() {
        setTextureRegion(kind.getBack(), true);
        getTextureRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setFront(false);
    }

    /**
     * Unlike showBack, this leaves isFront unchanged, so a hidden card can still report isFront
     * true while showing its back.
     */
    public void hide() {
        setTextureRegion(kind.getBack(), true);
        getTextureRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setActive(false);
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean isFront) {
        this.isFront = isFront;
    }

    /**
     * @return true if active otherwise false.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * hide also clears this flag.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public Kind getKind() {
        return kind;
    }

    public boolean isTurned() {
        return turned;
    }

    public void setTurned(boolean turned) {
        this.turned = turned;
    }

    public boolean isReturning() {
        return returning;
    }

    public void setReturning(boolean returning) {
        this.returning = returning;
    }
}
