/*
 * Drives the game through GameRun's helpers and checks what the menus leave behind: MenuIntro's
 * flags, MainActivity.currentState, SoundEngine fields, stored preferences and per-mode scores.
 * Layers are fetched again with layer(...) after each screen change, and classicEasyGame goes back
 * to the intro so that calls to it can follow one another.
 */
package galsavio.game_helicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

/** The rules the menus rest on: the toggles' stored order, the back key, the stored scores. */
public class MenuRulesTest extends GameRun {

	@Test
	public void togglesStartedOffDecodeTheOtherOrder() {
		// commit() stores both toggles as off before restart, so the intro opens silent, with the
		// engine paused and volume 0.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean("music", false).putBoolean("sound", false).commit();
		SoundEngine.sharedEngine().music = 0;
		restart();
		MenuIntro intro = layer(MenuIntro.class);
		assertTrue(SoundEngine.sharedEngine().paused);
		assertEquals(0, SoundEngine.sharedEngine().volume, 0);
		idle(2.5);
		tap(intro.musicToggle);
		assertTrue(MenuIntro.isMusicOn);
		assertEquals(R.raw.menu_music, SoundEngine.sharedEngine().music);
		assertFalse(SoundEngine.sharedEngine().paused);
		assertEquals(0.3f, SoundEngine.sharedEngine().volume, 0);
		tap(intro.soundToggle);
		assertTrue(MenuIntro.isSoundOn);
		// Turning sound on plays no effect; the next tap, made with sound now on, plays exactly
		// one.
		assertEquals(0, SoundEngine.sharedEngine().effects.size());
		tap(intro.musicToggle);
		assertFalse(MenuIntro.isMusicOn);
		assertTrue(SoundEngine.sharedEngine().paused);
		assertEquals(1, SoundEngine.sharedEngine().effects.size());
		// Each default is the opposite of the expected value, so these checks pass only if the
		// taps stored both keys.
		SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(activity);
		assertFalse(saved.getBoolean("music", true));
		assertTrue(saved.getBoolean("sound", false));
	}

	@Test
	public void backKeyFollowsTheScreen() {
		idle(2.5);
		tap(layer(MenuIntro.class).settingsMenuItem);
		back();
		MenuIntro intro = layer(MenuIntro.class);
		assertEquals(Define.GAME_INTRO, MainActivity.currentState);
		idle(2.5);
		tap(intro.classicEasyMenuItem);
		back();
		intro = layer(MenuIntro.class);
		assertEquals(Define.GAME_INTRO, MainActivity.currentState);
		idle(2.5);
		tap(intro.classicEasyMenuItem);
		tapPlay();
		// Back while loading is ignored: the same Loading layer is still there afterwards.
		Loading loading = layer(Loading.class);
		back();
		assertSame(loading, layer(Loading.class));
		idle(5.2);
		Game game = layer(Game.class);
		back();
		PauseGame pause = layer(PauseGame.class);
		// A second back keeps the same pause layer and the paused state; tapping its background
		// resumes.
		back();
		assertSame(pause, layer(PauseGame.class));
		assertEquals(Define.GAME_PAUSE, MainActivity.currentState);
		tap(pause.backGround);
		// Downing the type-8 helicopter ends the game; 2.1 s later the game-over layer is up.
		shootDown(game, game.hels, Game.bulletsList, 8);
		idle(2.1);
		assertNotNull(layer(GameOver.class));
		back();
		assertNotNull(layer(MenuIntro.class));
		assertEquals(Define.GAME_INTRO, MainActivity.currentState);
	}

	/** A classic easy game that scores with helicopters of these types, then ends on the special one. */
	private Game classicEasyGame(int... types) {
		Game game = play(layer(MenuIntro.class).classicEasyMenuItem, Game.class);
		for (int type : types) {
			shootDown(game, game.hels, Game.bulletsList, type);
			idle(1.5);
		}
		shootDown(game, game.hels, Game.bulletsList, 8);
		idle(2.1);
		// Leaves game over for the intro, so a following call can tap its menu again.
		back();
		return game;
	}

	@Test
	public void aScoreIsStoredPerModeAndOverwrittenOnlyByAHigherOne() {
		// First game: one type-2 helicopter stores 10 under classiceasy only; lowScore is 0 with
		// nothing stored before.
		classicEasyGame(2);
		assertEquals(0, MenuMain.lowScore);
		assertEquals("[10]", storedScores("classiceasy").toString());
		assertEquals("[]", storedScores("classicmedium").toString());

		SoundEngine.sharedEngine().effects.clear();
		// Types 3 then 2 give 40, beating 10: the old 10 shows as lowScore and on the label,
		// applause plays once, and row 1 becomes 40.
		Game game = classicEasyGame(3, 2);
		assertEquals(10, MenuMain.lowScore);
		assertEquals(1, MenuMain.rowId);
		assertEquals("10", game.riffel.highScoreNumberLabel.getString());
		assertEquals(1, Collections.frequency(SoundEngine.sharedEngine().effects, R.raw.applause));
		assertEquals("[40]", storedScores("classiceasy").toString());

		SoundEngine.sharedEngine().effects.clear();
		// A type-1 game does not replace the stored 40 and brings no applause.
		game = classicEasyGame(1);
		assertEquals(40, MenuMain.lowScore);
		assertEquals("40", game.riffel.highScoreNumberLabel.getString());
		assertEquals(0, Collections.frequency(SoundEngine.sharedEngine().effects, R.raw.applause));
		assertEquals("[40]", storedScores("classiceasy").toString());
	}
}
