// Stand-in for the mtx helper library's IAssets: the loading steps that the game's Assets fills.
package com.moribitotech.mtx.interfaces;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public interface IAssets {

	Skin getSkin();

	void loadAll();

	void loadImages();

	void loadFonts();

	void loadAnimations();

	void loadSkin();

	void loadTextureAtlas();

	void loadSoundsAndMusics();
}
