/*
 * Immutable pair of ints, set once by the constructor and read through the two getters.
 */
package pl.talrivik.carsmemory.model;

/**
 * A wheel's unscaled offset from the car's lower-left corner.
 */
public class WheelData {

	private int x;
	private int y;

	public WheelData(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
