/*
 * Declares a helper with only one private long field and no methods.
 */
package pl.talrivik.carsmemory.game;

public class CardHelper {

	private long actionBeginTime;
}
