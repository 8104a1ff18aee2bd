/*
 * Tests the menu reached after the splash. Cars keep driving beneath a cover image and the table,
 * play opens the memory game, and back opens the family-games screen and reports it to the
 * tracker.
 */
package pl.talrivik.carsmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.moribitotech.mtx.scene2d.ui.TableModel;

import org.junit.Before;
import org.junit.Test;

import pl.talrivik.carsmemory.game.FamilyGamesScreen;
import pl.talrivik.carsmemory.game.GameScreen;
import pl.talrivik.carsmemory.model.CarGroup;

public class MenuScreenTest extends GameTestSupport {

	@Before
	public void openMenu() {
		render(3.1f);
	}

	@Test
	public void carsKeepCrossingBeneathCoverAndPlayOpensGame() {
		Stage stage = stage();
		// After 25 one-second frames, the stage still holds exactly one car.
		for (int i = 0; i < 25; i++) {
			render(1f);
		}
		// Stage order is draw order: the car comes first, so the image and the table draw over it.
		assertEquals(3, stage.getActors().size);
		CarGroup car = (CarGroup) stage.getActors().get(0);
		assertTrue(car.hasActions());
		assertTrue(car.getX() > car.getInitialCarX());
		assertTrue(stage.getActors().get(1) instanceof Image);
		assertTrue(stage.getActors().get(2) instanceof TableModel);

		tapPlay();
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void backOpensFamilyGames() {
		stage().keyDown(Keys.ESCAPE);
		assertTrue(game.getScreen() instanceof FamilyGamesScreen);
		assertTrue(recorder.calls.contains("tracker FamilyGamesScreen"));
	}
}
