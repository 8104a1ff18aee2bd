/*
 * Names the game's possible states, such as running, paused and over.
 */
package pl.talrivik.carsmemory.game;

public enum GameState {
	GAME_RUNNING, 
	GAME_PAUSED, 
	GAME_UPDATE, 
	GAME_OVER, 
	GAME_WIN, 
	GAME_LEVELWIN, 
	GAME_IDLE, 
	GAME_SLOWMOTION;
}
