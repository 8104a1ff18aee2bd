/*
 * Loads the game's textures, font, sounds and music into public static fields that other classes,
 * such as CarFactory and FamilyGamesScreen, read directly. loadAll is the entry point. It first
 * disposes whatever an earlier call created, then loads the images, the play button, the font and
 * the audio. Last, it builds one ButtonConfig per family game from the private package table. The
 * fields stay null until loadAll runs, so it must be called before any screen or factory reads
 * them, while the UI skin is loaded lazily through getSkin instead.
 */
package pl.talrivik.carsmemory.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.moribitotech.mtx.asset.AbstractAssets;
import com.moribitotech.mtx.interfaces.IAssets;

import java.util.HashMap;
import java.util.Map;

import pl.talrivik.carsmemory.game.Game;

public class Assets extends AbstractAssets implements IAssets {

	// Fields constants	
	
	private static final String ASSETS_FOLDER = "data";
	/**
	 * Not prefixed with ASSETS_FOLDER, so getSkin reads skin/uiskin.json from the internal root
	 * directly.
	 */
	private static final String FILE_UI_SKIN = "skin/uiskin.json";
	
	/**
	 * One shared instance per field for the whole process, replaced on every loadAll; a reference
	 * kept from before a reload points to an object that releaseResources has disposed.
	 */
	public static Skin skin;
	public static TextureAtlas imageAtlas;
	
	/**
	 * Music objects stream from their file and suit long clips, while Sound objects are decoded
	 * into memory and suit short effects played often.
	 */
	public static Music musicBackground;
	public static Sound dropSound;
	public static Music applauseSound;
	public static Sound wowSound;
	public static Sound whooshSound;
	public static Music childrenYeah;
	
	public static Sound policeSound;
	public static Sound fireSound;
	public static Sound ambulanceSound;
	public static Sound busSound;
	public static Sound truckSound;
	public static Sound suvSound;
	
	public static TextureRegion imgMtxBg;
	public static TextureRegion backgroundMenu;
	public static TextureRegion backgroundDark;
	public static TextureRegion backgroundBlue;
	public static TextureRegion splash;
	public static TextureRegion coverScreen;
	public static TextureRegion playButton;
	
	public static TextureRegion wheelSilver;
	public static TextureRegion wheelBlack;
	
	/**
	 * card7 to card10 read the same files as card1 to card4 but each gets its own Texture, so each
	 * one is disposed on its own in releaseResources.
	 */
	public static TextureRegion card;
	public static TextureRegion card1;
	public static TextureRegion card2;
	public static TextureRegion card3;
	public static TextureRegion card4;
	public static TextureRegion card5;
	public static TextureRegion card6;
	public static TextureRegion card7;
	public static TextureRegion card8;
	public static TextureRegion card9;
	public static TextureRegion card10;

	
	public static TextureRegion ambulance;
	public static TextureRegion police;
	public static TextureRegion truck;
	public static TextureRegion suv;
	public static TextureRegion bus;
	public static TextureRegion fire;
	
	public static TextureRegion goldenCup;
	public static TextureRegion star;
	
	public static BitmapFont font2;
	
	/**
	 * Filled by loadFamilyGamesButtons with one entry per key of gamesPackages; on a reload the
	 * same keys are overwritten in place rather than removed first.
	 */
	public static Map<Game, ButtonConfig> gamesButtonsConfigs = new HashMap<Game, ButtonConfig>();
	/**
	 * Maps each family game to the package string that FamilyGamesScreen hands to the platform
	 * tool to check for, launch or look up that game.
	 */
	private static Map<Game, String> gamesPackages = new HashMap<Game, String>();
	
	static {
		// Runs once when the class is first used, so the table is ready before any loadAll; a key
		// added here needs a matching image under family_games, or loading its texture throws.
		gamesPackages.put(Game.ROCKETS, "com.talrivik.toddler.rockets.kids.game");
		gamesPackages.put(Game.KP_CARS, "com.olaolo.kidpic.cars");
		gamesPackages.put(Game.KP_OUTDOOR, "com.olaolo.kidpic.holidays");
		gamesPackages.put(Game.KP_TOYS, "com.olaolo.kidpic.toysgames");
	}
	
	/**
	 * Creates a new Texture on every call with no caching, so the caller owns the result and must
	 * dispose it.
	 */
	public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
	}
	
	// Methods		
	@Override
	public Skin getSkin() {
		// The skin is built once and then reused. releaseResources sets it back to null, so the
		// next call after loadAll reads the file again.
		if(skin == null) {
			FileHandle skinFile = Gdx.files.internal(FILE_UI_SKIN);
			skin = new Skin(skinFile);
		}
		
		return skin;
	}

	@Override
	public void loadAll() {
		// Disposes the previous load's objects and drops the shared references first, so that each
		// repeated loadAll assigns new objects.
		releaseResources();
		loadImages();
		loadButtons();
		loadFonts();
		loadAnimations();
		loadSoundsAndMusics();

		// Runs last and reads only gamesPackages, filled by the static block, so it does not
		// depend on the loaders before it.
		loadFamilyGamesButtons();
	}

	@Override
	public void loadImages() {
		// The four-number form keeps only that rectangle from the texture's top-left corner: 1920
		// by 1080 here, 960 by 540 for the menu and cover images, 961 by 541 for the blue
		// background and splash.
		imgMtxBg = new TextureRegion(loadTexture(ASSETS_FOLDER + "/background.png"), 0, 0, 1920, 1080);
		backgroundMenu = new TextureRegion(loadTexture(ASSETS_FOLDER + "/backgroundMenu.png"), 0, 0, 960, 540);
		backgroundDark = new TextureRegion(loadTexture(ASSETS_FOLDER + "/background_dark.png"), 0, 0, 1920, 1080);
		backgroundBlue = new TextureRegion(loadTexture(ASSETS_FOLDER + "/background_blue.png"), 0, 0, 961, 541);
		splash = new TextureRegion(loadTexture(ASSETS_FOLDER + "/splash.png"), 0, 0, 961, 541);
		coverScreen = new TextureRegion(loadTexture(ASSETS_FOLDER + "/cover.png"), 0, 0, 960, 540);
		
		// The single-argument form covers the whole texture, so each region matches its image
		// file's size.
		card = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card_test_green.png"));
		card1 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card1.png"));
		card2 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card2.png"));
		card3 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card3.png"));
		card4 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card4.png"));
		card5 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card5.png"));
		card6 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card6.png"));
		card7 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card1.png"));
		card8 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card2.png"));
		card9 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card3.png"));
		card10 = new TextureRegion(loadTexture(ASSETS_FOLDER + "/card4.png"));
		
		ambulance = new TextureRegion(loadTexture(ASSETS_FOLDER + "/ambulance.png"));
		police = new TextureRegion(loadTexture(ASSETS_FOLDER + "/police.png"));
		truck = new TextureRegion(loadTexture(ASSETS_FOLDER + "/truck.png"));
		suv = new TextureRegion(loadTexture(ASSETS_FOLDER + "/suv.png"));
		bus = new TextureRegion(loadTexture(ASSETS_FOLDER + "/bus.png"));
		fire = new TextureRegion(loadTexture(ASSETS_FOLDER + "/fire.png"));
		
		wheelSilver = new TextureRegion(loadTexture(ASSETS_FOLDER + "/wheel1.png"));
		wheelBlack = new TextureRegion(loadTexture(ASSETS_FOLDER + "/wheel2.png"));
		
		goldenCup = new TextureRegion(loadTexture(ASSETS_FOLDER + "/cup.png"));
		star = new TextureRegion(loadTexture(ASSETS_FOLDER + "/star.png"));
	}
	
	public void loadButtons() {
		playButton = new TextureRegion(loadTexture(ASSETS_FOLDER + "/play.png"));
	}

	@Override
	public void loadFonts() {
		// Glyph description and page image come from separate files; false leaves the font
		// unflipped for a y-up coordinate system.
		font2 = new BitmapFont(Gdx.files.internal(ASSETS_FOLDER + "/font2.fnt"), Gdx.files.internal(ASSETS_FOLDER + "/font2.png"), false);
	}

	/**
	 * Left empty, as are loadSkin and loadTextureAtlas; loadAll calls this one but not the other
	 * two.
	 */
	@Override
	public void loadAnimations() {
	}

	@Override
	public void loadSkin() {
	}

	@Override
	public void loadTextureAtlas() {
	}

	@Override
	public void loadSoundsAndMusics() {

		// The background track loops once started and plays at 0.2 on the 0 to 1 volume scale.
		musicBackground = Gdx.audio.newMusic(Gdx.files.internal(ASSETS_FOLDER + "/easy_play.ogg"));
		musicBackground.setLooping(true);
		musicBackground.setVolume(0.2f);
		
		dropSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/buttonPush.mp3"));
		
		// Applause and childrenYeah are Music rather than Sound, so each is streamed and plays as
		// a single instance.
		applauseSound = Gdx.audio.newMusic(Gdx.files.internal(ASSETS_FOLDER
				+ "/applause.ogg"));
		
		wowSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/wow.ogg"));
		
		whooshSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/whoosh.mp3"));
		
		childrenYeah = Gdx.audio.newMusic(Gdx.files.internal(ASSETS_FOLDER
				+ "/childrenYeah.ogg"));
		
		// One sound per vehicle type; CarFactory passes each to the car it builds.
		policeSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/police.ogg"));
		fireSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/fire.ogg"));
		ambulanceSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/ambulance.ogg"));
		busSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/bus.ogg"));
		truckSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/truck.ogg"));
		suvSound = Gdx.audio.newSound(Gdx.files.internal(ASSETS_FOLDER
				+ "/suv.ogg"));
	}
	
	/**
	 * Disposes what the previous loadAll created, then sets fields to null.
	 */
	private static void releaseResources() {
		// The null check skips fields that are not loaded yet, as on the very first loadAll.
		for (Disposable resource : new Disposable[] { skin, imageAtlas, musicBackground, dropSound,
				applauseSound, wowSound, whooshSound, childrenYeah, policeSound, fireSound,
				ambulanceSound, busSound, truckSound, suvSound, font2 }) {
			if (resource != null) {
				resource.dispose();
			}
		}
		// A TextureRegion is not itself disposable, so the Texture behind each region is disposed;
		// every region here was built from its own loadTexture call, so no texture is disposed
		// twice.
		for (TextureRegion region : new TextureRegion[] { imgMtxBg, backgroundMenu, backgroundDark,
				backgroundBlue, splash, coverScreen, playButton, wheelSilver, wheelBlack, card, card1,
				card2, card3, card4, card5, card6, card7, card8, card9, card10, ambulance, police,
				truck, suv, bus, fire, goldenCup, star }) {
			if (region != null) {
				region.getTexture().dispose();
			}
		}
		// Disposes the family-game button textures while leaving the map entries in place for
		// loadFamilyGamesButtons to replace.
		for (ButtonConfig config : gamesButtonsConfigs.values()) {
			config.getButtonTexture().getTexture().dispose();
		}
		// Each field set to null here reads as not loaded until its loader runs again.
		skin = null;
		imageAtlas = null;
		musicBackground = null;
		dropSound = null;
		applauseSound = null;
		wowSound = null;
		whooshSound = null;
		childrenYeah = null;

		policeSound = null;
		fireSound = null;
		ambulanceSound = null;
		busSound = null;
		truckSound = null;
		suvSound = null;

		imgMtxBg = null;
		backgroundDark = null;
		backgroundBlue = null;
		coverScreen = null;
		
		playButton = null;
		
		wheelSilver = null;
		wheelBlack = null;
		
		card = null;
		card1 = null;
		card2 = null;
		card3 = null;
		card4 = null;
		card5 = null;
		card6 = null;
		card7 = null;
		card8 = null;
		card9 = null;
		card10 = null;
		ambulance = null;
		police = null;
		truck = null;
		suv = null;
		bus = null;
		fire = null;
	}
	
	/**
	 * Example: for KP_CARS the image is data/family_games/kp_cars.png and the stored package is
	 * that game's entry in gamesPackages; results are keyed by game, so the map's iteration order
	 * does not matter here.
	 */
	private void loadFamilyGamesButtons() {
		TextureRegion tr;
		ButtonConfig bc;
		Texture t;
		
		for (Map.Entry<Game, String> entry : gamesPackages.entrySet()) {
			t = loadTexture(ASSETS_FOLDER + "/family_games/" + entry.getKey().name().toLowerCase() + ".png");
			// Linear filtering smooths the image when the button is drawn larger or smaller than
			// the file, as FamilyGamesScreen does when it sizes its cells.
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			tr = new TextureRegion(t);
			
			bc = new ButtonConfig(tr, entry.getValue());
			gamesButtonsConfigs.put(entry.getKey(), bc);
		}		
	}
	
	/**
	 * An inner, non-static class, so each instance is tied to an Assets object and is created here
	 * from an instance method; it pairs a button image with its game's package string.
	 */
	public class ButtonConfig {
		
		private TextureRegion buttonTexture;
		private String gamePackage;
		
		public ButtonConfig(TextureRegion buttonTexture, String gamePackage) {
			super();
			
			this.buttonTexture = buttonTexture;
			this.gamePackage = gamePackage;
		}
		
		public TextureRegion getButtonTexture() {
			return buttonTexture;
		}
		
		public String getGamePackage() {
			return gamePackage;
		}
	}
}
