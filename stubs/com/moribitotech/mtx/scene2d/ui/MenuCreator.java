// Stand-in for the mtx helper library's MenuCreator: makes the tables that menus lay out.
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MenuCreator {

	public static Table createTable(boolean fillParent) {
		Table table = new Table();
		table.setFillParent(fillParent);
		return table;
	}
}
