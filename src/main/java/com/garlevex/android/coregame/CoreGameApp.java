package com.garlevex.android.coregame;

/**
 * The application base of a game: its onCreate registers the game with SetGame, and
 * CoreGameActivity fetches it with GetGame.
 */
public class CoreGameApp extends MyApplication {

	static GameBase sGame;

	public static GameBase GetGame() {
		return sGame;
	}

	protected static void SetGame(GameBase game) {
		sGame = game;
	}
}
