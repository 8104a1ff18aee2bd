/*
 * Tests start-up: the splash ignores back and hands over to the menu after three seconds, create()
 * installs HighQualityRandom, and a second create() releases the textures of the first load.
 */
package pl.talrivik.carsmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;

import org.junit.Test;

import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.game.MenuScreen;
import pl.talrivik.carsmemory.game.SplashScreen;
import pl.talrivik.carsmemory.utils.HighQualityRandom;

public class StartTest extends GameTestSupport {

	@Test
	public void splashShowsThenMenuOpensAfterThreeSeconds() {
		assertTrue(game.getScreen() instanceof SplashScreen);
		// Back on the splash changes nothing.
		stage().keyDown(Keys.ESCAPE);
		render(2f);
		assertTrue(game.getScreen() instanceof SplashScreen);
		// Together with the 2 s frame, this shows the switch happens between 2 s and 3.1 s.
		render(1.1f);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void shuffleAndCarChoiceDrawFromHighQualityRandom() {
		// A different generator goes in first, to show that create() itself sets the field.
		MathUtils.random = new RandomXS128();
		game.create();
		assertTrue(MathUtils.random instanceof HighQualityRandom);
	}

	@Test
	public void startingAgainDisposesTheTexturesOfTheFirstLoad() {
		Texture card = Assets.card1.getTexture();
		game.create();
		// libGDX sets a texture's handle to 0 when the texture is disposed.
		assertEquals(0, card.getTextureObjectHandle());
	}
}
