// Stand-in for the mtx helper library's TableModel: a scene2d table of a given size, with an
// optional background.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class TableModel extends Table {

	public TableModel(TextureRegion background, float width, float height) {
		if (background != null) {
			setBackground(new TextureRegionDrawable(background));
		}
		setSize(width, height);
	}
}
