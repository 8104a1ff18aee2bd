// Stand-in for the mtx helper library's AbstractActor: a scene2d actor that draws a texture region
// over its bounds, with its origin, scale and rotation.
package com.moribitotech.mtx.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.settings.AppSettings;

public abstract class AbstractActor extends Actor {

	private TextureRegion textureRegion;
	private boolean isTextureRegionActive;

	/**
	 * With DIPActive both sizes are scaled by the world size ratio.
	 */
	public AbstractActor(float width, float height, boolean DIPActive) {
		float ratio = DIPActive ? AppSettings.getWorldSizeRatio() : 1;
		setSize(width * ratio, height * ratio);
	}

	public AbstractActor(float posX, float posY, float width, float height) {
		setBounds(posX, posY, width, height);
	}

	/**
	 * The region is drawn only while it is active; the actor keeps its size.
	 */
	public void setTextureRegion(TextureRegion textureRegion, boolean isTextureRegionActive) {
		this.textureRegion = textureRegion;
		this.isTextureRegionActive = isTextureRegionActive;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTextureRegionActive && textureRegion != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(),
					getHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
}
