/*
 * Boots the game: create() reads the screen size for the ratios, loads every asset, replaces the
 * random source that MathUtils draws from with HighQualityRandom, and opens the splash screen. The
 * class also counts games so that screens can ask whether an interstitial is due. Tracker names
 * pass straight through to the ActionResolver given at construction.
 */
package pl.talrivik.carsmemory;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.math.MathUtils;
import com.moribitotech.mtx.settings.AppSettings;

import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.game.SplashScreen;
import pl.talrivik.carsmemory.utils.HighQualityRandom;

/**
 * Main game class: sets up the screen ratios and assets, then opens the splash.
 */
public class CarsMemory extends Game {

	/**
	 * An interstitial shows after every second game played.
	 */
	private static final int GAMES_PER_INTERSTITIAL = 2;

	private final ActionResolver actionResolver;
	/**
	 * Starts at 0 and only ever grows.
	 */
	private int gameExecutions;

	public CarsMemory(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	/**
	 * AppSettings is set up first, before any class with a ratio constant loads.
	 */
	@Override
	public void create() {
		AppSettings.setUp();
		new Assets().loadAll();
		// A second create() sets this again, even if something else replaced the generator in
		// between.
		MathUtils.random = new HighQualityRandom();
		setScreen(new SplashScreen(this, "SplashScreen"));
	}

	public ActionResolver getActionResolver() {
		return actionResolver;
	}

	public void countGameExecution() {
		gameExecutions++;
	}

	public boolean showInterstitial() {
		// The result is true before the first count, because 0 % 2 is 0. After one game, 1 % 2 = 1
		// gives false; after two games, 0 gives true again.
		return gameExecutions % GAMES_PER_INTERSTITIAL == 0;
	}

	public void setTrackerScreenName(String screenName) {
		actionResolver.setTrackerScreenName(screenName);
	}
}
