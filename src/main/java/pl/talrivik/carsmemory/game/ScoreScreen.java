/*
 * Celebrates a finished round: applause plays while a gold cup, centred across the screen and a
 * quarter of the way up the world, rotates every frame. When the applause stops or the cup is
 * tapped, an interstitial is shown if the game allows one and the screen returns to MenuScreen.
 * The tap path also removes this screen's actors.
 */
package pl.talrivik.carsmemory.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import pl.talrivik.carsmemory.CarsMemory;
import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.model.Button;
import pl.talrivik.carsmemory.model.GoldCupGroup;
import pl.talrivik.carsmemory.model.Star;

public class ScoreScreen extends AbstractScreen {

	/**
	 * A quarter of the world height.
	 */
	private static final float GOLD_CUP_Y = AppSettings.WORLD_HEIGHT / 4.0f;
	private static final float BUTTON_WIDTH = 818;
	private static final float BUTTON_HEIGHT = 388;
	private GoldCupGroup goldenCup;
	private Button goldCupBasic;

	public ScoreScreen(CarsMemory game, final String screenName) {
		super(game, screenName);
		initialize();
		setUpScreenElements();
		setUpGoldenCupButton();
		addToStage();

	}

	private void initialize() {
		Assets.applauseSound.play();
	}

	public void setUpScreenElements() {
		// linear filtering for smooth scaling
		Assets.backgroundBlue
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		setBackgroundTexture(Assets.backgroundBlue);
		setBackButtonActive(true);

	}

	private Star createStar(TextureRegion starRegion, int x, int y) {
		Star star = new Star(starRegion, true, 56, 56);

		// Putting the origin at the centre makes rotation and scaling pivot about the middle of
		// the star.
		star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
		// The coordinates are given in world units and scaled by the size ratio.
		star.setPosition(x * AppSettings.getWorldSizeRatio(),
				y * AppSettings.getWorldSizeRatio());

		return star;

	}

	private void addToStage() {
		getStage().addActor(goldenCup);

	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// The end of the applause serves as the timer for leaving this screen on its own.
		if (!Assets.applauseSound.isPlaying()) {
			if (getGame().showInterstitial()) {
				getGame().getActionResolver().showInterstitalAndLoadNext();
			}
			getGame().setScreen(new MenuScreen(getGame(), "Settitngs"));
		}
		goldenCup.rotate();
	}

	private void setUpGoldenCupButton() {
		createGoldenCup();
	}

	private void createGoldenCup() {
		Button basicCup = createBasicCup();
		TextureRegion basicCupRegion = basicCup.getTextureRegion();

		// Centres the cup by its scaled width; for example, a screen width of 1280 and a ratio of
		// 1 give 640 - 409 = 231.
		float goldenCupX = AppSettings.SCREEN_W / 2f - AppSettings
				.getWorldSizeRatio() * BUTTON_WIDTH / 2;

		goldenCup = new GoldCupGroup(goldenCupX, GOLD_CUP_Y,
				basicCupRegion.getRegionWidth(),
				basicCupRegion.getRegionHeight());

		goldenCup.addActor(basicCup);
		goldenCup.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (getGame().showInterstitial()) {
					getGame().getActionResolver()
							.showInterstitalAndLoadNext();
				}
				getGame().setScreen(new MenuScreen(getGame(), "Settitngs"));
				getGame().setTrackerScreenName("MenuScreen");
				dispose();
			}

		});
	}

	private Button createBasicCup() {

		goldCupBasic = new Button(Assets.goldenCup, true, BUTTON_WIDTH,
				BUTTON_HEIGHT);
		// linear filtering for smooth scaling
		goldCupBasic.getTextureRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		return goldCupBasic;
	}

	@Override
	public void dispose() {
		// Iterates over a copy of the actor list, because remove changes the stage's own list.
		for (Actor actor : getStage().getActors().toArray()) {
			actor.remove();
			actor.clear();
		}
	}

}
