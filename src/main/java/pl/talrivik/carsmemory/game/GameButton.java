/*
 * Button subclass whose constructor passes the up and down drawables straight to scene2d's Button.
 */
package pl.talrivik.carsmemory.game;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A button drawn with its up and down images. The first argument is null at every call and is not
 * used.
 */
public class GameButton extends Button {

	public GameButton(Object unused, Drawable up, Drawable down) {
		super(up, down);
	}
}
