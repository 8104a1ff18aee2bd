/*
 * Tests leaving the score screen: it returns to the menu on its own when the applause ends, or
 * when the cup is tapped. An interstitial shows only when the game counter says one is due, and
 * each test sets that counter by starting games with startGameAndGoBack.
 */
package pl.talrivik.carsmemory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import pl.talrivik.carsmemory.game.MenuScreen;
import pl.talrivik.carsmemory.game.ScoreScreen;
import pl.talrivik.carsmemory.model.GoldCupGroup;

/**
 * The headless music never plays, so the applause has ended at the first frame.
 */
public class ScoreScreenTest extends GameTestSupport {

	@Before
	public void openMenu() {
		render(3.1f);
	}

	@Test
	public void cupTurnsAndMenuReturnsWhenApplauseEndsWithNoInterstitialAfterFirstGame() {
		// One game started: 1 % 2 is not 0, so no interstitial shows.
		startGameAndGoBack();
		GoldCupGroup cup = openScoreScreen();
		render(0.016f);
		assertTrue(cup.getRotation() > 0);
		assertTrue(game.getScreen() instanceof MenuScreen);
		assertFalse(recorder.calls.contains("interstitial"));
	}

	@Test
	public void tapOnCupReturnsToMenuWithInterstitialAfterSecondGame() {
		startGameAndGoBack();
		// Two games started: 2 % 2 is 0, so the interstitial shows.
		startGameAndGoBack();
		tap(openScoreScreen());
		assertTrue(game.getScreen() instanceof MenuScreen);
		assertTrue(recorder.calls.contains("interstitial"));
	}

	/**
	 * Opens the score screen as the memory game does when it is won.
	 */
	private GoldCupGroup openScoreScreen() {
		game.setScreen(new ScoreScreen(game, ""));
		// The cup is the score screen's first stage actor.
		return (GoldCupGroup) stage().getActors().first();
	}
}
