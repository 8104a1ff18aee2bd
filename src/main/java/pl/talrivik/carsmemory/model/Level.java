/*
 * Three difficulty choices, in ordinal order EASY, MEDIUM, HARD.
 */
package pl.talrivik.carsmemory.model;

public enum Level {
	EASY,
	MEDIUM,
	HARD
}
