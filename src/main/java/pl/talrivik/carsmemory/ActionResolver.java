/*
 * Implemented by DesktopActionResolver on the desktop and by the tests' Recorder; CarsMemory keeps
 * one and forwards tracker screen names to it.
 */
package pl.talrivik.carsmemory;

/**
 * The platform's services: ads, the screen tracker and the platform tool.
 */
public interface ActionResolver {

	/**
	 * Shows an interstitial if one is ready, else finishes the application.
	 */
	void showInterstitalOrFinish();

	void showInterstitalAndLoadNext();

	PlatformTool getPlatformTool();

	void setTrackerScreenName(String screenName);
}
