// Stand-in for the mtx helper library's AbstractGroup: a scene2d group placed and sized at once.
package com.moribitotech.mtx.scene2d;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class AbstractGroup extends Group {

	public AbstractGroup(float posX, float posY, float width, float height) {
		setBounds(posX, posY, width, height);
	}
}
