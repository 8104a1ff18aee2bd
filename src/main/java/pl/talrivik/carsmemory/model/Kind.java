/*
 * Six card kinds, each with its own front region and the same shared back region. Both are read
 * from Assets when the enum class initializes.
 */
package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pl.talrivik.carsmemory.asset.Assets;

public enum Kind {
    CARD1(Assets.card1, Assets.card),
    CARD2(Assets.card2, Assets.card),
    CARD3(Assets.card3, Assets.card),
    CARD4(Assets.card4, Assets.card),
    CARD5(Assets.card5, Assets.card),
    CARD6(Assets.card6, Assets.card);


    private TextureRegion front;
    private TextureRegion back;

    /**
     * The regions are stored as references, so reassigning the Assets fields later does not reach
     * these kinds.
     */
    Kind(TextureRegion front, TextureRegion back) {
        this.front = front;
        this.back = back;
    }

    public TextureRegion getFront() {
        return front;
    }

    public TextureRegion getBack() {
        return back;
    }
}
