/*
 * Holds one car's parts. The images and sound are fixed at construction, while the position is set
 * afterwards and wheels are appended one by one, kept in the order they were added.
 */
package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * What CarFactory builds a car from: body, wheel image, sound, unscaled position and wheels.
 */
public class CarData {

	private TextureRegion carRegion;
	private TextureRegion wheelRegion;
	private Sound sound;
	/**
	 * carX and carY stay 0 until their setters run.
	 */
	private int carX;
	private int carY;
	private List<WheelData> wheelsData = new ArrayList<WheelData>();

	/**
	 * The flag is not used.
	 */
	public CarData(TextureRegion carRegion, TextureRegion wheelRegion, Sound sound, boolean flag) {
		this.carRegion = carRegion;
		this.wheelRegion = wheelRegion;
		this.sound = sound;
	}

	public TextureRegion getCarRegion() {
		return carRegion;
	}

	public TextureRegion getWheelRegion() {
		return wheelRegion;
	}

	public Sound getSound() {
		return sound;
	}

	public int getCarX() {
		return carX;
	}

	public void setCarX(int carX) {
		this.carX = carX;
	}

	public int getCarY() {
		return carY;
	}

	public void setCarY(int carY) {
		this.carY = carY;
	}

	/**
	 * Nothing limits the count or rejects duplicates.
	 */
	public void addWheel(WheelData wheelData) {
		wheelsData.add(wheelData);
	}

	/**
	 * Returns the live list, so changes made through it reach this object.
	 */
	public List<WheelData> getWheelsData() {
		return wheelsData;
	}
}
