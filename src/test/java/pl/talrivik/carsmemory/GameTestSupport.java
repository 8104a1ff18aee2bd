/*
 * Base for the screen tests. Each test builds a fresh CarsMemory over a Recorder, calls create(),
 * then drives it frame by frame with render and touches actors through the current screen's stage.
 * The headless backend, the mocked GL and the fixed-size graphics are installed once per JVM and
 * shared by all tests. delta is static so that the mock graphics can hand each frame the time the
 * test chose.
 */
package pl.talrivik.carsmemory;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.screen.AbstractScreen;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;

/**
 * Runs the game as the launcher joins it, on the headless backend with a mocked GL and an 800x480
 * screen, so every ratio is 1. The backend is set up once: the ratio constants stay for the JVM.
 */
public abstract class GameTestSupport {

	/**
	 * Read by the mock graphics' getDeltaTime, which libGDX's Game.render passes to the current
	 * screen.
	 */
	private static float delta;
	/**
	 * Guards boot, so later tests keep the first backend and GL.
	 */
	private static boolean booted;

	protected CarsMemory game;
	protected Recorder recorder;

	@Before
	public void startGame() {
		// boot must come first, because create() reads the screen size through Gdx.graphics and
		// builds GL resources.
		boot();
		recorder = new Recorder();
		game = new CarsMemory(recorder);
		game.create();
	}

	private static synchronized void boot() {
		if (booted) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate stops the headless loop from calling render itself, so frames advance
		// only through render here.
		config.updatesPerSecond = -1;
		// An empty listener: the backend supplies only Gdx.app and the other globals, and the game
		// is driven by hand.
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// Replaces the backend's graphics, so the size reads 800x480 and each frame's delta is the
		// test's.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 480;
			}

			@Override
			public float getDeltaTime() {
				return delta;
			}
		};
		// The mock returns 0 for every int by default; handles of 1 let shaders, programs and
		// textures be created.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writes 1 into every shader query, so compilation reads as successful.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), anyInt(), any());
		// Only the link status reads 1. Other program queries, such as the active attribute and
		// uniform counts, read 0, so nothing is fetched for them.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0,
				(int) call.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0)).when(gl)
				.glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		booted = true;
	}

	/**
	 * One frame of the game, as the backend renders it.
	 */
	protected void render(float seconds) {
		// The delta stays set until the next call.
		delta = seconds;
		game.render();
	}

	protected Stage stage() {
		// Throws ClassCastException if the current screen is not an AbstractScreen.
		return ((AbstractScreen) game.getScreen()).getStage();
	}

	/**
	 * From the menu, the play button opens the memory game.
	 */
	protected void tapPlay() {
		// Takes the menu's last actor, the table, and taps its first child.
		tap(((Group) stage().getActors().peek()).getChildren().first());
	}

	/**
	 * From the menu, starts a memory game and leaves it with the back key.
	 */
	protected void startGameAndGoBack() {
		tapPlay();
		// Each call counts as one game for the interstitial rule that ScoreScreenTest checks.
		stage().keyDown(Keys.ESCAPE);
	}

	protected void tap(Actor actor) {
		tapAt(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/**
	 * Touches the actor at a point of its own and lifts the finger, through the screen's stage.
	 */
	protected void tapAt(Actor actor, float x, float y) {
		Stage stage = stage();
		// Converts a point from actor coordinates to stage coordinates, then to screen coordinates
		// with y pointing down, which is what touchDown expects.
		Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
		// Pointer 0 and button 0, the left button.
		stage.touchDown((int) point.x, (int) point.y, 0, 0);
		// Lifting at the same spot lets click listeners register a click.
		stage.touchUp((int) point.x, (int) point.y, 0, 0);
	}

	/**
	 * Records what the game asks of the platform; the packages in installed count as installed.
	 */
	protected static class Recorder implements ActionResolver, PlatformTool {

		/**
		 * Holds entries in call order, such as "finish", "interstitial", "tracker <name>", "run
		 * <uri>" and "market <uri>".
		 */
		public final List<String> calls = new ArrayList<String>();
		public final Set<String> installed = new HashSet<String>();

		@Override
		public void showInterstitalOrFinish() {
			calls.add("finish");
		}

		@Override
		public void showInterstitalAndLoadNext() {
			calls.add("interstitial");
		}

		@Override
		public PlatformTool getPlatformTool() {
			// Returns this same object, so launcher and store calls land in the same log.
			return this;
		}

		@Override
		public void setTrackerScreenName(String screenName) {
			calls.add("tracker " + screenName);
		}

		@Override
		public boolean isAppInstalled(String uri) {
			return installed.contains(uri);
		}

		@Override
		public void runApplication(String uri) {
			calls.add("run " + uri);
		}

		@Override
		public void redirectToMarket(String uri) {
			calls.add("market " + uri);
		}
	}
}
