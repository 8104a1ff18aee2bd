/*
 * Shows the family-games menu, a three-by-three table that slides in from the left. Each corner
 * holds a family-game button, the middle holds the play button and the remaining cells hold
 * placeholders. Game buttons take their image and package from Assets.gamesButtonsConfigs, so
 * Assets.loadAll must have filled at least four entries before this screen is built. Tapping a
 * game launches it through the platform tool if it is installed, and otherwise opens its market
 * page and records the package as the tracker name. Tapping play switches to GameScreen.
 */
package pl.talrivik.carsmemory.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.talrivik.carsmemory.CarsMemory;
import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.asset.Assets.ButtonConfig;

public class FamilyGamesScreen extends AbstractScreen {
	
	private Table gamesTable;
	
	// Constructor
	
	public FamilyGamesScreen(CarsMemory game, String screenName) {
		super(game, screenName);
		
		setUpScreenElements();
		setUpButtons();

		// Colour components on a 0 to 1 scale, with blue at full strength.
		setColorR(0.34509803921568627450980392156863f);
		setColorG(0.68235294117647058823529411764706f);
		setColorB(1.0f);
	}
	
	// Methods
	
	public void setUpScreenElements() {
		setBackButtonActive(true);
	}
	
	private void setUpButtons() {
		gamesTable = MenuCreator.createTable(true);
	    // Starts far to the left of the visible area; the moveTo action then slides the table to x
	    // 0 over 0.7 seconds as the stage acts.
	    gamesTable.setPosition(-999f, 0f);
        gamesTable.addAction(Actions.moveTo(0, 0, 0.7f));
        // Padding order is top, left, bottom, right, so the bottom gets 100 scaled units against
        // 30 on the other sides.
        gamesTable.top()
        	.left()
        	.pad(AppSettings.getWorldPositionYRatio() * 30f,
        	AppSettings.getWorldPositionXRatio() * 30f,
        	AppSettings.getWorldPositionYRatio() * 100f,
        	AppSettings.getWorldPositionXRatio() * 30f);
        getStage().addActor(gamesTable);
        
        Map<Game, ButtonConfig> buttonsImages = Assets.gamesButtonsConfigs;
        // With a Y ratio of 1 the middle row's cells are 540 × 0.4 = 216 units square and the
        // other cells 540 × 0.3 = 162.
        final float playSize = AppSettings.getWorldPositionYRatio() * 540f * 0.4f;
        final float size = AppSettings.getWorldPositionYRatio() * 540f * 0.3f;        
        
        // HashMap entry order is not the Game declaration order, so which game lands in which
        // corner follows the map's iteration; indexes 0 to 3 throw an index error if the map holds
        // fewer than four entries.
        List<Map.Entry<Game, ButtonConfig>> list = new ArrayList<Map.Entry<Game, ButtonConfig>>(buttonsImages.entrySet());
        
        // The same placeholder object, with no images and no listener, is passed for every empty
        // cell.
        final GameButton nullButton = new GameButton(null, null, null);
        
        // Cells fill left to right and row() starts a new row: game 0, empty, game 1; then empty,
        // play, empty; then game 2, empty, game 3.
        gamesTable.add(createButton(0, list)).size(size, size).pad(5, 5, 5, 5).expand();
        
        gamesTable.add(nullButton).size(size, size).pad(5, 5, 5, 5).expand();
        
        gamesTable.add(createButton(1, list)).size(size, size).pad(5, 5, 5, 5).expand();
      
        gamesTable.row();
        
        gamesTable.add(nullButton).size(playSize, playSize).pad(5, 5, 5, 5).expand();
        
        gamesTable.add(createPlayButton()).size(playSize, playSize).pad(5, 5, 5, 5).expand();
        
        gamesTable.add(nullButton).size(playSize, playSize).pad(5, 5, 5, 5).expand();
        
        gamesTable.row();
        
        gamesTable.add(createButton(2, list)).size(size, size).pad(5, 5, 5, 5).expand();
        
        gamesTable.add(nullButton).size(size, size).pad(5, 5, 5, 5).expand();
        
        gamesTable.add(createButton(3, list)).size(size, size).pad(5, 5, 5, 5).expand();        
	}

	private GameButton createPlayButton() {
        Drawable playButtonTexture = new TextureRegionDrawable(Assets.playButton);
        GameButton playButton = new GameButton(null, playButtonTexture, playButtonTexture);
        playButton.addListener(new ActorGestureListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                getGame().setScreen(new GameScreen(getGame(), "Settitngs"));
                getGame().setTrackerScreenName("GameScreen");
            }
        });
        
        return playButton;
	}
	
	private GameButton createButton(int index, List<Map.Entry<Game, ButtonConfig>> list) {
		// Final so the listener below can read it when the tap arrives.
		final ButtonConfig buttonConfig = list.get(index).getValue();


        Drawable button = new TextureRegionDrawable(buttonConfig.getButtonTexture());
        GameButton gameButton = new GameButton(null, button, button);
          gameButton.addListener(new ActorGestureListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Runs the base gesture handling first; only the market branch updates the tracker
                // name.
                super.touchUp(event, x, y, pointer, button); 

            	String gamePackage = buttonConfig.getGamePackage();
            	if(isAppInstalled(gamePackage)) {
                	runApplication(gamePackage);
            	} else {
                	redirectToMarket(gamePackage);
                	getGame().setTrackerScreenName(gamePackage);
            	}
            }
        });

        return gameButton;
	}
	
	// Render
	
	@Override
	public void render(float delta) {
		super.render(delta);
	}

	@Override
	public void dispose() {
		// Loops over the copy that toArray returns, because removing an actor changes the stage's
		// own list; clear() also drops each actor's actions and listeners, while textures stay
		// with Assets, which disposes them.
		for(Actor actor : getStage().getActors().toArray()) {
			actor.remove();
			actor.clear();
		}
		
		gamesTable = null;
	}
	
	@Override
	public void keyBackPressed() {
		// Hands the back key to the action resolver instead of switching screens here.
		getGame().getActionResolver().showInterstitalOrFinish();
	}
	
	// platform tools
	
	private boolean isAppInstalled(String uri) {
		// The three helpers pass the package string from ButtonConfig unchanged to the platform
		// tool reached through the action resolver.
		return getGame().getActionResolver().getPlatformTool().isAppInstalled(uri);
	}
	
	private void runApplication(String uri) {
		getGame().getActionResolver().getPlatformTool().runApplication(uri);
	}
	
	private void redirectToMarket(String uri) {
		getGame().getActionResolver().getPlatformTool().redirectToMarket(uri);
	}
}
