/*
 * Tests the family-games screen, which the back key opens from the menu. Its game buttons run
 * other apps or open their store pages, its play button starts the memory game, and back asks the
 * platform to finish. Setup sorts the table's buttons by their up image into the play button and
 * the game buttons, and the Recorder captures every platform call.
 */
package pl.talrivik.carsmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.game.GameButton;
import pl.talrivik.carsmemory.game.GameScreen;

public class FamilyGamesScreenTest extends GameTestSupport {

	private static final String INSTALLED = "com.olaolo.kidpic.cars";

	private List<GameButton> gameButtons;
	private GameButton playButton;

	/**
	 * Opens the screen from the menu's back key and lets the table slide in.
	 */
	@Before
	public void openFamilyGames() {
		// 3.1 s carries the splash past its three seconds to the menu.
		render(3.1f);
		stage().keyDown(Keys.ESCAPE);
		render(1f);
		gameButtons = new ArrayList<GameButton>();
		// The first stage actor must be the table, and every child must be a GameButton, or a cast
		// fails.
		for (Actor actor : ((Group) stage().getActors().first()).getChildren()) {
			GameButton button = (GameButton) actor;
			// Buttons without an up image go into neither list.
			if (button.getStyle().up == null) {
				continue;
			}
			if (((TextureRegionDrawable) button.getStyle().up).getRegion() == Assets.playButton) {
				playButton = button;
			} else {
				gameButtons.add(button);
			}
		}
	}

	@Test
	public void gameButtonRunsInstalledGameElseOpensItsStorePage() {
		// Only this package counts as installed, so its button runs the app and the other buttons
		// open store pages.
		recorder.installed.add(INSTALLED);
		// The bottom row runs past the screen's lower edge: its buttons are tapped near their top.
		for (GameButton button : gameButtons) {
			tapAt(button, button.getWidth() / 2, button.getHeight() - 10);
		}
		assertEquals(4, gameButtons.size());
		assertTrue(recorder.calls.contains("run " + INSTALLED));
		assertTrue(recorder.calls.contains("market com.talrivik.toddler.rockets.kids.game"));
		assertTrue(recorder.calls.contains("tracker com.talrivik.toddler.rockets.kids.game"));
		// Four buttons with one installed app give exactly three store calls.
		assertEquals(3, recorder.calls.stream().filter(call -> call.startsWith("market ")).count());
	}

	@Test
	public void playOpensMemoryGame() {
		tap(playButton);
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void backAsksToFinish() {
		stage().keyDown(Keys.ESCAPE);
		// Checks only the last call, so earlier tracker entries do not matter.
		assertEquals("finish", recorder.calls.get(recorder.calls.size() - 1));
	}
}
