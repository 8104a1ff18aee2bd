package pl.talrivik.carsmemory.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.screen.AbstractScreen;

import pl.talrivik.carsmemory.CarsMemory;
import pl.talrivik.carsmemory.asset.Assets;

public class SplashScreen extends AbstractScreen {

    private TextureRegion background;

    /**
     * Each screen of the game should take the reference to the main game class.
     *
     * @param game
     * @param screenName
     */
    public SplashScreen(CarsMemory game, String screenName) {
        super(game, screenName);
        // Music starts once, when the splash is constructed, not on each render.
        Assets.musicBackground.play();
        setUpScreenElements();
    }

    public void setUpScreenElements() {
        background = Assets.splash;
        setBackgroundTexture(background);
    }

    /**
     * Left empty so the back key cannot skip or leave the splash.
     */
    @Override
    public void keyBackPressed() {

    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // switch to the menu once the splash has been shown for more than 3 seconds
        if (getSecondsTime() > 3) {
            getGame().setScreen(new MenuScreen(getGame(), "Settitngs"));
            // After handing over to the menu, this screen releases its actors and background.
            this.dispose();
        }
    }

    @Override
    public void dispose() {
        for (Actor actor : getStage().getActors().toArray()) {
            actor.remove();
            actor.clear();
        }
        // Disposes the whole texture behind the splash region, so any other region on that texture
        // becomes unusable too.
        background.getTexture().dispose();
    }
}
