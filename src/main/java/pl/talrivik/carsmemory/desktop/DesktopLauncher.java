/*
 * Desktop entry point: opens an LWJGL3 window capped at 60 frames per second and runs CarsMemory
 * with the desktop resolver.
 */
package pl.talrivik.carsmemory.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import pl.talrivik.carsmemory.CarsMemory;

/**
 * Starts the game in an 800x480 window, the world size its numbers are written for.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Cars Memory");
		// At this size, screen and world match, so every ratio is 1.
		config.setWindowedMode(800, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new CarsMemory(new DesktopActionResolver()), config);
	}
}
