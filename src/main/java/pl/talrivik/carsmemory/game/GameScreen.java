/*
 * Runs one memory round. Two face-down cards for every Kind are shuffled into a six-wide table,
 * and taps flip at most two of them. Each frame, render rebuilds the active and returning card
 * lists from the card flags, animates the flips and judges the pair. A matching pair is blocked
 * and hidden, and it launches the car for its kind; that car drives off the right edge with
 * looping sound and can be tapped to speed it up. A mismatched pair flips back. The fields
 * actionBeginTime and canDelay time a one-second pause before each pair is judged, and once every
 * card is blocked and all cars have left, the screen switches to ScoreScreen.
 */
package pl.talrivik.carsmemory.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.moribitotech.mtx.scene2d.ui.TableModel;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.talrivik.carsmemory.CarsMemory;
import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.model.CarGroup;
import pl.talrivik.carsmemory.model.Card;
import pl.talrivik.carsmemory.model.Kind;
import pl.talrivik.carsmemory.model.Wheel;

/**
 * Contains main game loop and init game elements
 */
public class GameScreen extends AbstractScreen {

	private static final float CARD_HEIGHT = 150;
	private static final float CARD_WIDTH = 150;
	private static final int CARD_PADDING = -7;

	/**
	 * Width change per frame while a card flips; the X position moves by half of it (20 / 2 = 10),
	 * so the card narrows and widens about its centre.
	 */
	private static final int CARD_ROUND_SPEED = 20;
	/**
	 * The flip thresholds scale with the world size ratio, so the turning point fits the card size
	 * on any screen.
	 */
	private static final float CARD_ROTATE_MIN_SIZE = AppSettings
			.getWorldSizeRatio() * 5;
	private static final float CARD_ROTATE_MAX_SIZE = AppSettings
			.getWorldSizeRatio() * 140;

	/**
	 * Cars that are still driving; each car's end-of-drive runnable removes it, and stopAllSounds
	 * walks this queue when the screen is left.
	 */
	Queue<CarGroup> cars = new ConcurrentLinkedQueue<CarGroup>();

	private TableModel table;
	private Array<Card> cards;
	/**
	 * Rebuilt every frame from the card flags; the hide, delay and click rules all read its size.
	 */
	private List<Card> activeCards;
	private List<Card> returningCards;
	private float elapsedTime;
	/**
	 * Start of the one-second look at a turned pair, in System.nanoTime units; it keeps its
	 * default of 0 until the first pair is fully up.
	 */
	private long actionBeginTime;
	/**
	 * True while the current pair's timer may still be started, so the timer starts once per pair
	 * instead of on every frame.
	 */
	private boolean canDelay;
	private boolean endGame;

	private CarFactory carFactory;
	/**
	 * Holds the latest car created for each kind; getCar replaces these and allCarsHidden reads
	 * them.
	 */
	private CarGroup bus;
	private CarGroup fire;
	private CarGroup ambulance;
	private CarGroup truck;
	private CarGroup police;
	private CarGroup suv;

	public GameScreen(CarsMemory game, final String screenName) {
		super(game, screenName);
		game.countGameExecution();
		// The cards and table must exist before setUpScreenElements puts the table on the stage
		// and before setUpGameElements attaches the tap listeners.
		init();
		setUpScreenElements();
		setUpGameElements();
	}

	private void init() {
		initialize();
		prepareCards();
		shuffleCards();
		fillCardsTable();
	}

	private void initialize() {
		activeCards = new ArrayList<Card>();
		returningCards = new ArrayList<Card>();
		table = new TableModel(null, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		table.setPosition(0, 0);
		table.top();
		table.padTop(10);
		cards = new Array<Card>();
		canDelay = true;
		carFactory = new CarFactory();

	}

	/**
	 * Each Kind value gets two face-down cards, so every kind has exactly one matching partner.
	 */
	private void prepareCards() {
		for (Kind k : Kind.values()) {
			cards.add(new Card(Assets.card, true, 0, 0, CARD_WIDTH,
					CARD_HEIGHT, k, false));
			cards.add(new Card(Assets.card, true, 0, 0, CARD_WIDTH,
					CARD_HEIGHT, k, false));
		}
	}

	private void shuffleCards() {
		cards.shuffle();
	}

	private void fillCardsTable() {
		// Counts from 1 so that a row break follows every sixth card: cards 1–6 fill the first row
		// and cards 7–12 the second.
		int counter = 1;
		table.clear();
		for (Card card : cards) {
			// Negative padding pulls neighbouring cards closer together.
			table.add(card).pad(CARD_PADDING);
			if (counter % 6 == 0) {
				table.row();
			}
			counter++;
		}

	}

	public void setUpScreenElements() {
		setBackgroundTexture(Assets.imgMtxBg);
		setBackButtonActive(true);
		getStage().addActor(table);
	}

	private void setUpGameElements() {
		for (Card card : cards) {
			card.addListener(new ActorGestureListener() {
				public void touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchDown(event, x, y, pointer, button);
					// A tap counts only while fewer than two cards are active; setting the flag
					// lets the next refreshActiveCards pick the card up.
					if (canClick()) {
						card.setActive(true);
						Assets.whooshSound.play();
					}
				}
			});
		}
	}

	@Override
	public void render(float delta) {
		// The lists are rebuilt from card flags first, so the flips, the hide check and the end
		// check all work from the same snapshot.
		super.render(delta);
		refreshActiveCards();
		refreshReturningCards();
		rotateCardsToFront();
		rotateCardsToBack();
		shouldHide();
		checkSuccess();

	}

	private void rotateCardsToFront() {
		if (!activeCards.isEmpty()) {
			Card card1 = activeCards.get(0);
			// Only the first two active cards are animated; rotateToFront ignores the null second
			// slot when just one card is up.
			Card card2 = (activeCards.size() == 2) ? activeCards.get(1) : null;
			rotateToFront(card1);
			rotateToFront(card2);
		}
	}

	/**
	 * Two-phase flip. With a size ratio of 1, a 150-wide card loses 20 per frame until its width
	 * is not above 5, shows its front, then gains 20 until above 140, ending at 150. When the pair
	 * is up, the hide timer starts once, and canDelay stays false until the pair is judged.
	 */
	void rotateToFront(Card card) {
		if (card != null) {
			if (!card.isFront()) {
				// The card shrinks only while it is still active; if it stops being active
				// mid-turn, its front is shown at once.
				if (card.getWidth() > CARD_ROTATE_MIN_SIZE && card.isActive()) {
					card.setWidth(card.getWidth() - CARD_ROUND_SPEED);
					card.setX(card.getX() + CARD_ROUND_SPEED / 2);
				} else {
					card.showFront();
				}
			} else {
				if (card.getWidth() <= CARD_ROTATE_MAX_SIZE && card.isActive()) {
					card.setWidth(card.getWidth() + CARD_ROUND_SPEED);
					card.setX(card.getX() - CARD_ROUND_SPEED / 2);
				} else {
					// A card counts as turned only after it regains full width, and shouldHide
					// waits for this.
					card.setTurned(true);
					if (shouldDelay()) {
						actionBeginTime = System.nanoTime();
						canDelay = false;
					}
				}
			}
		}

	}

	private void rotateCardsToBack() {
		if (!returningCards.isEmpty()) {
			Card card1 = returningCards.get(0);
			Card card2 = (returningCards.size() == 2) ? returningCards.get(1)
					: null;
			rotateToBack(card1);
			rotateToBack(card2);
		}

	}

	/**
	 * Mirrors rotateToFront for a mismatched pair: it shrinks the card while the front shows,
	 * switches to the back at minimum width, then widens it again; it does not check isActive.
	 */
	private void rotateToBack(Card card) {
		if (card != null) {
			if (card.isFront()) {
				if (card.getWidth() > CARD_ROTATE_MIN_SIZE) {
					card.setWidth(card.getWidth() - CARD_ROUND_SPEED);
					card.setX(card.getX() + CARD_ROUND_SPEED / 2);
				} else {
					card.showBack();
				}
			} else {
				if (card.getWidth() <= CARD_ROTATE_MAX_SIZE) {
					card.setWidth(card.getWidth() + CARD_ROUND_SPEED);
					card.setX(card.getX() - CARD_ROUND_SPEED / 2);
				} else {
					// Starts the hide timer when a new pair is already up and its timer has not
					// yet been started.
					if (shouldDelay()) {
						actionBeginTime = System.nanoTime();
					}
					// Clearing the flag drops the card from returningCards on the next frame,
					// which ends its flip.
					card.setReturning(false);
				}
			}
		}
	}

	private void shouldHide() {
		// Seconds since actionBeginTime; for example, 1.5e9 ns gives 1.5, which is past the
		// one-second look.
		elapsedTime = (System.nanoTime() - actionBeginTime) / 1000000000.0f;
		if (activeCards.size() >= 2) {
			Card card1 = activeCards.get(0);
			Card card2 = activeCards.get(1);
			if (elapsedTime > 1) {
				// Both cards must be fully turned, so a pair is never judged in the middle of its
				// flip.
				if (card1.isFront() && card2.isFront() && card1.isTurned()
						&& card2.isTurned()) {
					if (card1.getKind().equals(card2.getKind())) {
						// Blocked cards are skipped by refreshActiveCards and count toward the
						// end-of-round check.
						card1.setBlocked(true);
						card2.setBlocked(true);
						card1.setVisible(false);
						card2.setVisible(false);
						startDrive(card1.getKind());
						Assets.wowSound.play();
					} else {
						hideCards();
					}
					// Lets the next pair start its own timer.
					canDelay = true;
				}
			}
		}
	}

	private void startDrive(Kind kind) {

		CarGroup car = getCar(kind);
		getStage().addActor(car);
		// The car takes ten seconds to cross the stage.
		addCarMoveAction(car, 10f);
	}

	private void addCarMoveAction(final CarGroup car, float time) {

		// The target X is the stage width plus the car's width, past the right edge, and the
		// current Y is kept.
		MoveToAction moveAction = Actions.moveTo(getStage().getWidth()
				+ car.getWidth(), car.getY(), time);

		car.addAction(Actions.sequence(moveAction,

		Actions.run(new Runnable() {
			public void run() {
				// Runs after the move ends: the wheel spins are cleared, the looping sound is
				// stopped, and the car is taken out of the queue and off the stage.
				for (Wheel wheel : car.getWheels()) {
					wheel.getActions().clear();
				}
				car.getSound().stop();
				cars.remove(car);
				car.remove();
				car.clear();
			}
		})));

		for (Wheel wheel : car.getWheels()) {
			// Negative degrees turn the wheels clockwise; the 1300 degrees are spread over the
			// same time as the move.
			RotateByAction rotateByAction = Actions.rotateBy(-1300, time);

			rotateWheel(rotateByAction, wheel);
		}

	}

	private void rotateWheel(RotateByAction rotateByAction, Wheel wheel) {
		wheel.addAction(rotateByAction);
	}

	private CarGroup getCar(Kind kind) {
		// Each case builds a fresh car, stores it in its kind's field, queues it, makes it
		// tappable and starts its looping sound; the default case returns the stored ambulance and
		// starts nothing.
		switch (kind) {
		case CARD1:
			ambulance = carFactory.createAmbulance();
			cars.add(ambulance);
			ambulance.addListener(createCarListener(ambulance));
			ambulance.getSound().loop();
			return ambulance;
		case CARD2:
			police = carFactory.createPolice();
			cars.add(police);
			police.addListener(createCarListener(police));
			police.getSound().loop();
			return police;
		case CARD3:
			truck = carFactory.createTruck();
			cars.add(truck);
			truck.addListener(createCarListener(truck));
			truck.getSound().loop();
			return truck;
		case CARD4:
			suv = carFactory.createSuv();
			cars.add(suv);
			suv.addListener(createCarListener(suv));
			suv.getSound().loop();
			return suv;
		case CARD5:
			bus = carFactory.createBus();
			cars.add(bus);
			bus.addListener(createCarListener(bus));
			bus.getSound().loop();
			return bus;
		case CARD6:
			fire = carFactory.createFire();
			cars.add(fire);
			fire.addListener(createCarListener(fire));
			fire.getSound().loop();
			return fire;
		default:
			return ambulance;
		}
	}

	private void refreshActiveCards() {
		// A card is active when it has been tapped, is not yet matched and is not flipping back.
		activeCards.clear();
		for (Card card : cards) {
			if (card.isActive() && !card.isBlocked() && !card.isReturning()) {
				activeCards.add(card);
			}
		}
	}

	private void refreshReturningCards() {
		returningCards.clear();
		for (Card card : cards) {
			if (card.isReturning()) {
				returningCards.add(card);
			}
		}
	}

	private void hideCards() {
		for (Card card : activeCards) {
			// Marks the pair as returning, so refreshActiveCards drops it on the next frame and
			// rotateToBack animates it; turned and blocked are reset so the cards can be picked
			// again.
			card.setReturning(true);
			card.hide();
			card.setTurned(false);
			card.setBlocked(false);
		}

	}

	private boolean canClick() {
		return activeCards.size() < 2;
	}

	private boolean shouldDelay() {
		// True only for a full pair whose timer has not started yet.
		return activeCards.size() == 2 && canDelay;
	}

	private void checkSuccess() {
		// The round ends only when every card is blocked; a single unblocked card clears the flag.
		endGame = true;
		for (Card card : cards) {
			if (!card.isBlocked()) {
				endGame = false;
			}
		}
		// The cheer restarts each time it finishes, until the screen changes.
		if (endGame && !Assets.childrenYeah.isPlaying()) {
			Assets.childrenYeah.play();
		}
		// Waits for the cars to leave before moving on, so the last car's drive is seen.
		if (endGame && allCarsHidden()) {

			stopAllSounds();
			Assets.applauseSound.play();
			getGame().setScreen(new ScoreScreen(getGame(), ""));
			getGame().setTrackerScreenName("ScoreScreen");

		}
	}

	private boolean allCarsHidden() {
		// A car counts as gone once its X passes the stage width; its move ends at the stage width
		// plus the car's width.
		boolean car1Hide = ambulance.getX() > getStage().getWidth();
		boolean car2Hide = police.getX() > getStage().getWidth();
		boolean car3Hide = truck.getX() > getStage().getWidth();
		boolean car4Hide = suv.getX() > getStage().getWidth();
		boolean car5Hide = bus.getX() > getStage().getWidth();
		boolean car6Hide = fire.getX() > getStage().getWidth();

		return car1Hide && car2Hide && car3Hide && car4Hide && car5Hide && car6Hide;
	}

	private ActorGestureListener createCarListener(final CarGroup car) {
		return new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				Assets.wowSound.play();
				// Clearing the car's actions drops the running move and its cleanup runnable, and
				// addCarMoveAction adds both again; wheel spins that are already running are not
				// cleared here.
				car.getActions().clear();

				// speed up: drive the remaining distance in a share of 3 seconds
				float originalMoveLength = getStage().getWidth()
						+ car.getWidth() - car.getInitialCarX();
				float restMoveLength = getStage().getWidth() + car.getWidth()
						- car.getX();
				// Example: stage width 1000, car width 200 and start X -200 give an original
				// length of 1400; at X 500 the rest is 700, so the factor is 2 and the remaining
				// drive takes 3 / 2 = 1.5 seconds.
				float restMoveFactor = originalMoveLength / restMoveLength;
				addCarMoveAction(car, 3 / restMoveFactor);
			}
		};
	}

	@Override
	public void keyBackPressed() {
		// The car sounds loop, so they are stopped before the screen is left.
		stopAllSounds();
		getGame().setScreen(new MenuScreen(getGame(), ""));
		getGame().setTrackerScreenName("MenuScreen");
		// Removes and clears this screen's actors after the menu has been set.
		dispose();
	}

	private void stopAllSounds() {
		for (CarGroup car : cars) {
			car.getSound().stop();
		}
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
