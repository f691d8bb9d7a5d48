/*
 * Holds the screen metrics shared by all classes and the game-state ids 1 to 10. The four floats
 * start at 0 and must be set before Clouds or Fire build anything, because those classes scale by
 * them.
 */
package galsavio.game_helicopter;

public class Define {
	
	public static float SCREEN_HEIGHT;
	public static float SCREEN_WIDTH;
	public static float SCALE_X;
	public static float SCALE_Y;
	
	public static final int GAME_INTRO = 1;
	public static final int SETTINGS_PAGE = 2;
	public static final int CREDITS_PAGE = 3;
	public static final int HELP = 4;
	public static final int MAIN_MENU = 5;
	public static final int GAME_PLAY = 6;
	public static final int GAME_PAUSE = 7;
	public static final int GAME_HIGHSCORES = 8;
	public static final int GAME_OVER = 9;
	public static final int GAME_LOADING = 10;
}
