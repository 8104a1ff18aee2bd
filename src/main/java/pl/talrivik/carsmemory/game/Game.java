/*
 * Names the family games that Assets keys package names and button images by.
 */
package pl.talrivik.carsmemory.game;

public enum Game {
	ROCKETS,
	KP_CARS, KP_OUTDOOR, KP_TOYS,
	;
}
