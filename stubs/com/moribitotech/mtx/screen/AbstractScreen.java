// Stand-in for the mtx helper library's AbstractScreen: a screen with its own stage, a clear
// colour, a stretched background, a clock and a back key.
package com.moribitotech.mtx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.moribitotech.mtx.settings.AppSettings;

import pl.talrivik.carsmemory.CarsMemory;

public abstract class AbstractScreen implements Screen {

	private final CarsMemory game;
	private final Stage stage;
	private TextureRegion backgroundTexture;
	private float colorR, colorG, colorB;
	private boolean backButtonActive;
	private float secondsTime;

	/**
	 * The new screen's stage takes the input at once.
	 */
	public AbstractScreen(CarsMemory game, String screenName) {
		this.game = game;
		stage = new Stage(new StretchViewport(AppSettings.SCREEN_W, AppSettings.SCREEN_H));
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (backButtonActive && (keycode == Keys.BACK || keycode == Keys.ESCAPE)) {
					keyBackPressed();
					return true;
				}
				return false;
			}
		});
		Gdx.input.setInputProcessor(stage);
	}

	public CarsMemory getGame() {
		return game;
	}

	public Stage getStage() {
		return stage;
	}

	public void setBackgroundTexture(TextureRegion backgroundTexture) {
		this.backgroundTexture = backgroundTexture;
	}

	public void setColorR(float colorR) {
		this.colorR = colorR;
	}

	public void setColorG(float colorG) {
		this.colorG = colorG;
	}

	public void setColorB(float colorB) {
		this.colorB = colorB;
	}

	public void setBackButtonActive(boolean backButtonActive) {
		this.backButtonActive = backButtonActive;
	}

	/**
	 * Called on Android's BACK or the desktop's Escape while the back button is active.
	 */
	public void keyBackPressed() {
	}

	/**
	 * The seconds rendered since this screen was built.
	 */
	public float getSecondsTime() {
		return secondsTime;
	}

	@Override
	public void render(float delta) {
		secondsTime += delta;
		Gdx.gl.glClearColor(colorR, colorG, colorB, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.getViewport().apply();
		if (backgroundTexture != null) {
			Batch batch = stage.getBatch();
			batch.setProjectionMatrix(stage.getCamera().combined);
			batch.begin();
			batch.setColor(1, 1, 1, 1);
			batch.draw(backgroundTexture, 0, 0, stage.getWidth(), stage.getHeight());
			batch.end();
		}
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
