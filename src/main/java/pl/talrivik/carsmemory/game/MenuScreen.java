/*
 * Shows the title screen. Six cars are built, and a randomly picked one drives across the
 * background under a cover image with a play button on top; when it finishes, the next random car
 * starts the same run, and this repeats for as long as the stage acts. Tapping play opens
 * GameScreen and back opens FamilyGamesScreen, and either way this screen's actors are then
 * removed. The show method sets up a camera sized to the window.
 */
package pl.talrivik.carsmemory.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.moribitotech.mtx.scene2d.ui.TableModel;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import pl.talrivik.carsmemory.CarsMemory;
import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.model.Button;
import pl.talrivik.carsmemory.model.CarGroup;
import pl.talrivik.carsmemory.model.Wheel;

public class MenuScreen extends AbstractScreen {

	private OrthographicCamera camera;
	private CarGroup currentCar;
	float width;

	float height;
	private static final int BUTTON_PADDING = 15;
	private TableModel tableButtons;
	private Button playButton;
	private CarFactory carFactory;

	private Array<CarGroup> cars;
	private Image cover;

	public MenuScreen(CarsMemory game, final String screenName) {
		super(game, screenName);
		initialize();
		setUpScreenElements();
		setUpGameElements();
		// Must follow setUpGameElements, which builds the play table and picks the first car.
		addActorsToStageAndRunCar();
	}

	private void initialize() {
		carFactory = new CarFactory();
		cars = new Array<CarGroup>();
		cover = createCover();

	}

	public void setUpScreenElements() {
		setBackgroundTexture(Assets.backgroundMenu);
		setBackButtonActive(true);
	}

	private void setUpGameElements() {
		setUpPlayButton();
		addCars();
		firstCarStart();

	}

	private void firstCarStart() {
		// Picks at random from the six cars built in addCars, so addCars must run first.
		currentCar = cars.random();

	}

	private void addCars() {
		cars.add(carFactory.createAmbulance());
		cars.add(carFactory.createBus());
		cars.add(carFactory.createFire());
		cars.add(carFactory.createSuv());
		cars.add(carFactory.createPolice());
		cars.add(carFactory.createTruck());

	}

	private void addActorsToStageAndRunCar() {
		// The order of adding sets the drawing order: the car goes under the cover, and the button
		// table sits above both.
		getStage().addActor(currentCar);
		getStage().addActor(cover);
		getStage().addActor(tableButtons);

		// Moves the car in ten seconds to the stage width plus its own width, past the right edge.
		MoveToAction moveAction = Actions.moveTo(getStage().getWidth()
				+ currentCar.getWidth(), currentCar.getY(), 10f);
		currentCar.addAction(Actions.sequence(moveAction,

		Actions.run(new Runnable() {
			public void run() {
				// Resets X so the car starts from its initial spot if it is picked again;
				// everything is removed and re-added so the layering is the same on every run.
				currentCar.setX(currentCar.getInitialCarX());
				currentCar.remove();
				tableButtons.remove();
				cover.remove();
				// May pick the same car again.
				currentCar = cars.random();
				// Calls itself from the action, so the runs keep chaining for as long as the stage
				// acts.
				addActorsToStageAndRunCar();
			}
		})));

		for (Wheel wheel : currentCar.getWheels()) {
			// Minus 1500 degrees over the same ten seconds turns the wheels clockwise while the
			// car moves.
			RotateByAction rotateByAction = Actions.rotateBy(-1500, 10f);
			wheel.addAction(rotateByAction);
		}

	}

	private Image createCover() {
		Drawable tBg = new TextureRegionDrawable(Assets.coverScreen);
		Image imgbg = new Image(tBg, Scaling.stretch);
		imgbg.setFillParent(true);
		return imgbg;
	}

	private void setUpPlayButton() {
		tableButtons = new TableModel(null, AppSettings.SCREEN_W,
				AppSettings.SCREEN_H);
		tableButtons.setPosition(0, AppSettings.getWorldPositionYRatio());
		// The button is 40% of the screen height divided by the Y ratio; for example, a height of
		// 800 and a ratio of 1 give 320.
		final float BUTTON_SIZE = AppSettings.SCREEN_H * .4f
				/ AppSettings.getWorldPositionYRatio();

		playButton = new Button(Assets.playButton, true, BUTTON_SIZE,
				BUTTON_SIZE);
		// linear filtering for smooth scaling
		playButton.getTextureRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		playButton.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				getGame().setScreen(new GameScreen(getGame(), "Settitngs"));
				getGame().setTrackerScreenName("GameScreen");
				// Clears this screen's actors after GameScreen has been set.
				dispose();
			}

		});

		tableButtons.add(playButton).pad(BUTTON_PADDING);
		tableButtons.row();

	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}

	@Override
	public void keyBackPressed() {
		getGame().setScreen(new FamilyGamesScreen(getGame(), "FamilyGamesScreen"));
		getGame().setTrackerScreenName("FamilyGamesScreen");
		dispose();
	}

	@Override
	public void show() {
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		// The viewport matches the window size and is centred on it, so the camera's origin sits
		// at the bottom-left corner.
		camera = new OrthographicCamera();
		camera.viewportHeight = height;
		camera.viewportWidth = width;
		camera.position.set(camera.viewportWidth * .5f,
				camera.viewportHeight * .5f, 0f);
		camera.update();
	}

	@Override
	public void dispose() {
		for (Actor actor : getStage().getActors().toArray()) {
			actor.remove();
			actor.clear();
		}
	}

}
