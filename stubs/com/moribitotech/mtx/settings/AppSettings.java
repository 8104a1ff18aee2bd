// Stand-in for the mtx helper library's AppSettings, written from this game's callers: the screen
// size and its ratios to the 800x480 world that the game's numbers are written for.
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

public class AppSettings {

	public static final float WORLD_WIDTH = 800;
	public static final float WORLD_HEIGHT = 480;

	public static float SCREEN_W;
	public static float SCREEN_H;

	/**
	 * Must run before any class whose static constants read a ratio is loaded.
	 */
	public static void setUp() {
		SCREEN_W = Gdx.graphics.getWidth();
		SCREEN_H = Gdx.graphics.getHeight();
	}

	public static float getWorldPositionXRatio() {
		return SCREEN_W / WORLD_WIDTH;
	}

	public static float getWorldPositionYRatio() {
		return SCREEN_H / WORLD_HEIGHT;
	}

	/**
	 * One ratio for sizes, the smaller of the two, so that a scaled size fits both ways.
	 */
	public static float getWorldSizeRatio() {
		return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
	}
}
