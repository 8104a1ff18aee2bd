/*
 * Plays the memory game through taps and frames. Twelve cards form pairs by kind: a matched pair
 * is blocked, hidden and sends a car driving off, while a mismatch flips back. A tap speeds a
 * driving car, and winning leads to the score screen once the cars have left. Helpers find a
 * card's partner by kind, flip two cards after earlier cars have gone, and judge after a real
 * one-second sleep, so each pair adds wall-clock time to a test.
 */
package pl.talrivik.carsmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import pl.talrivik.carsmemory.game.MenuScreen;
import pl.talrivik.carsmemory.game.ScoreScreen;
import pl.talrivik.carsmemory.model.CarGroup;
import pl.talrivik.carsmemory.model.Card;

public class GameScreenTest extends GameTestSupport {

	/**
	 * About one frame at 60 frames per second.
	 */
	private static final float FRAME = 0.016f;

	private List<Card> cards;

	@Before
	public void openGame() {
		render(3.1f);
		tapPlay();
		render(FRAME);
		cards = new ArrayList<Card>();
		// The first stage actor is read as the group of cards, and every child is cast to Card.
		for (Actor actor : ((Group) stage().getActors().first()).getChildren()) {
			cards.add((Card) actor);
		}
	}

	@Test
	public void everyPairFoundSendsItsCarAndOpensScoreScreenOnceCarsHaveLeft() throws Exception {
		assertEquals(12, cards.size());
		Card first = cards.get(0);
		Card second = partnerOf(first);
		flip(first, second);
		judge();
		assertTrue(first.isBlocked() && second.isBlocked());
		assertFalse(first.isVisible() || second.isVisible());
		// peek gives the last actor added: the car just sent, drawn above the cards.
		CarGroup car = (CarGroup) stage().getActors().peek();
		assertTrue(car.hasActions());

		// Matching a card blocks its partner too, so the loop later skips the partner.
		for (Card card : cards) {
			if (!card.isBlocked()) {
				flip(card, partnerOf(card));
				judge();
			}
		}
		// A win alone does not switch screens while a car is still driving.
		assertFalse(game.getScreen() instanceof ScoreScreen);
		// The 11 s frame takes the first car past the right edge, and only then does the score
		// screen appear.
		render(11f);
		assertTrue(car.getX() > stage().getWidth());
		assertTrue(game.getScreen() instanceof ScoreScreen);
	}

	@Test
	public void mismatchedPairStaysFaceUpOneSecondAlsoAfterAMatch() throws Exception {
		Card first = cards.get(0);
		flip(first, partnerOf(first));
		judge();
		// The third card lies outside the matched pair.
		Card third = cards.get(1) == partnerOf(first) ? cards.get(2) : cards.get(1);
		Card other = null;
		// Keeps the last unblocked card of another kind, so the new pair cannot match.
		for (Card card : cards) {
			if (!card.isBlocked() && card.getKind() != third.getKind()) {
				other = card;
			}
		}
		flip(third, other);
		assertTrue(third.isFront() && third.isActive());
		judge();
		assertTrue(third.isReturning() && other.isReturning());
		// Twenty frames, about 0.32 s, turn both cards face down again.
		for (int i = 0; i < 20; i++) {
			render(FRAME);
		}
		assertFalse(third.isFront() || other.isFront() || third.isReturning());
	}

	@Test
	public void tapOnDrivingCarSpeedsItUp() throws Exception {
		Card first = cards.get(0);
		flip(first, partnerOf(first));
		judge();
		CarGroup car = (CarGroup) stage().getActors().peek();
		render(3f);
		tap(car);
		render(3.1f);
		assertTrue(car.getX() > stage().getWidth());
	}

	@Test
	public void backReturnsToMenu() {
		stage().keyDown(Keys.ESCAPE);
		assertTrue(game.getScreen() instanceof MenuScreen);
		assertTrue(recorder.calls.contains("tracker MenuScreen"));
	}

	private Card partnerOf(Card card) {
		for (Card other : cards) {
			// The identity check stops a card from matching itself; the method returns null when
			// no other card shares its kind.
			if (other != card && other.getKind() == card.getKind()) {
				return other;
			}
		}
		return null;
	}

	/**
	 * Lets the cars driving so far leave, so that none covers a card, then taps both cards and
	 * renders until both faces are fully up.
	 */
	private void flip(Card a, Card b) {
		render(11f);
		tap(a);
		render(FRAME);
		tap(b);
		// Twenty frames of 0.016 s give 0.32 s for the flips to finish.
		for (int i = 0; i < 20; i++) {
			render(FRAME);
		}
	}

	/**
	 * Waits out the one-second look, then renders the frame that judges the pair.
	 */
	private void judge() throws InterruptedException {
		Thread.sleep(1100);
		render(FRAME);
	}
}
