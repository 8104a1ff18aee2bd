/*
 * Implemented by DesktopActionResolver and by the tests' Recorder; each returns itself from
 * getPlatformTool.
 */
package pl.talrivik.carsmemory;

/**
 * Runs other applications by package name, or opens their store page.
 */
public interface PlatformTool {

	boolean isAppInstalled(String uri);

	void runApplication(String uri);

	void redirectToMarket(String uri);
}
