// Desktop stand-in for the phone's ads, screen tracker, app launcher and store. No ad is ever
// loaded, so finishing exits the app; the rest prints what it would do. The installed packages are
// the comma-separated system property carsmemory.installed (none by default).
package pl.talrivik.carsmemory.desktop;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;

import pl.talrivik.carsmemory.ActionResolver;
import pl.talrivik.carsmemory.PlatformTool;

public class DesktopActionResolver implements ActionResolver, PlatformTool {

	@Override
	public void showInterstitalOrFinish() {
		Gdx.app.exit();
	}

	@Override
	public void showInterstitalAndLoadNext() {
		System.out.println("Interstitial shows");
	}

	@Override
	public PlatformTool getPlatformTool() {
		return this;
	}

	@Override
	public void setTrackerScreenName(String screenName) {
		System.out.println("Tracker screen: " + screenName);
	}

	@Override
	public boolean isAppInstalled(String uri) {
		return Arrays.asList(System.getProperty("carsmemory.installed", "").split(",")).contains(uri);
	}

	@Override
	public void runApplication(String uri) {
		System.out.println("Runs " + uri);
	}

	@Override
	public void redirectToMarket(String uri) {
		System.out.println("Store: market://details?id=" + uri);
	}
}
