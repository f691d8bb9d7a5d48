/*
 * Reuses GameRun's fresh MainActivity and helpers and mostly checks the rules without aiming:
 * shootDown and shootSaucer drop a sprite and a bullet straight into the game's lists and step one
 * frame, so a hit is counted at once. Score checks compare the change across each hit. Timing
 * checks idle the main Looper by set amounts to land on either side of a delayed event, such as
 * the game over screen 2 s after the end.
 */
package galsavio.game_helicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

/** The rules of play: points, bullets, the end of a game, the timer. */
public class GameRulesTest extends GameRun {
	/** The points of helicopter types 1 to 7: blue 20, combo 10, red 30. */
	static final int[] POINTS = { 0, 20, 10, 30, 20, 10, 30, 20 };

	/**
	 * Checks types 1 to 7 in order, then one saucer hit, for whichever mode's lists and score are
	 * passed in; POINTS is indexed by type, so its slot 0 is never read.
	 */
	private static void assertPoints(CCLayer game, ArrayList hels, ArrayList ships,
			ArrayList bullets, IntSupplier score) {
		for (int type = 1; type <= 7; type++) {
			int before = score.getAsInt();
			shootDown(game, hels, bullets, type);
			idle(1.5);
			assertEquals("type " + type, POINTS[type], score.getAsInt() - before);
		}
		int before = score.getAsInt();
		shootSaucer(game, ships, bullets);
		idle(1.5);
		assertEquals(-100, score.getAsInt() - before);
	}

	@Test
	public void classicHitsScoreByColourAndTheSaucerCostsAHundredAndABullet() {
		Game game = play(layer(MenuIntro.class).classicEasyMenuItem, Game.class);
		idle(2);
		assertPoints(game, game.hels, game.spaceShip, Game.bulletsList, () -> Game.score);
		// Each game starts with ten bullets, and the injected shots bypass Riffel, so only the
		// saucer's cost shows: 10 - 1 = 9.
		assertEquals(9, game.bullets);
		assertEquals(1, Game.shipHits);
		assertEquals("" + Game.score, game.scoreLabel.getString());
	}

	@Test
	public void timerHitsScoreByColourAndTheSaucerCostsAHundred() {
		TimeIntervalGame game = play(layer(MenuIntro.class).timerEasyMenuItem, TimeIntervalGame.class);
		idle(2);
		assertPoints(game, game.hels, game.spaceShip, TimeIntervalGame.bulletsList,
				() -> TimeIntervalGame.score);
		assertEquals(1, TimeIntervalGame.shipHits);
	}

	@Test
	public void theTenthLostBulletEndsTheGameTwoSecondsLater() {
		Game game = play(layer(MenuIntro.class).classicMediumMenuItem, Game.class);
		for (int shot = 0; shot < 10; shot++) {
			// Aims 49 degrees right of vertical about (240, 60): 100 units across and 100/tan 49°,
			// about 86.9, up, so every shot misses.
			touch(340, 60 + 100 / (float) Math.tan(Math.toRadians(49)));
		}
		// At 2 s the game layer still runs with its helicopter sound already released; 0.3 s more
		// brings GameOver.
		idle(2);
		assertEquals(0, game.bullets);
		assertEquals(10, Game.totalBullets);
		assertSameLayer(game);
		assertTrue(SoundEngine.sharedEngine().released.contains(R.raw.helicopter_sound));
		idle(0.3);
		assertNotNull(layer(GameOver.class));
	}

	/** The saucer's pass lasts 5 s; with no bullet fired it comes in again from the right. */
	@Test
	public void theSaucerComesBackWithNoBulletInFlight() {
		Game game = play(layer(MenuIntro.class).classicEasyMenuItem, Game.class);
		idle(6);
		// Checked a second after the pass ends; a positive x means the saucer has come back on
		// screen.
		assertTrue(((SpaceShip) game.spaceShip.get(0)).shipSprite.getPosition().x > 0);
		restart();
		TimeIntervalGame timer = play(layer(MenuIntro.class).timerEasyMenuItem, TimeIntervalGame.class);
		idle(6);
		assertTrue(((SpaceShip) timer.spaceShip.get(0)).shipSprite.getPosition().x > 0);
	}

	/** Each of two quick hits' popups doubles and is back to its size before it flies off. */
	private static void assertPopupsScaleBack(CCLayer game, ArrayList hels, ArrayList bullets,
			Supplier<CCSprite> popup) {
		shootDown(game, hels, bullets, 1);
		// Read right after each hit, since the game's scoreHit field then moves on to the next
		// hit's popup.
		CCSprite first = popup.get();
		shootDown(game, hels, bullets, 2);
		CCSprite second = popup.get();
		// Both popups, 0.02 s apart, are back to scale 1 within 0.5 s.
		idle(0.5);
		assertEquals(1, first.getScaleX(), 0.01);
		assertEquals(1, second.getScaleX(), 0.01);
	}

	@Test
	public void popupsOfTwoQuickHitsScaleUpAndBackEach() {
		Game game = play(layer(MenuIntro.class).classicEasyMenuItem, Game.class);
		assertPopupsScaleBack(game, game.hels, Game.bulletsList, () -> game.scoreHit);
		restart();
		TimeIntervalGame timer = play(layer(MenuIntro.class).timerEasyMenuItem, TimeIntervalGame.class);
		assertPopupsScaleBack(timer, timer.hels, TimeIntervalGame.bulletsList, () -> timer.scoreHit);
	}

	private static void assertSameLayer(CCLayer game) {
		assertEquals(game, layer(game.getClass()));
	}

	@Test
	public void theSpecialHelicopterEndsTheGameWhateverBulletsRemain() {
		Game game = play(layer(MenuIntro.class).classicHardMenuItem, Game.class);
		shootDown(game, game.hels, Game.bulletsList, 8);
		// The layer remains at 1.9 s and is gone by 2.1 s; the hit took no bullet and, at score 0,
		// gave no points.
		idle(1.9);
		assertSameLayer(game);
		assertEquals(10, game.bullets);
		idle(0.2);
		assertNotNull(layer(GameOver.class));
		assertEquals(0, Game.score);
	}

	private static void nextTick(TimeIntervalGame game) {
		int secs = game.secs;
		// Steps 16 ms at a time until secs changes, so the hits after it, 0.02 s each or 0.2 s for
		// ten, fit within one tick and secs moves only by a bonus.
		while (game.secs == secs) {
			idle(0.016);
		}
	}

	@Test
	public void timeBonusOnTheFifthAndTenthHitInARowAndAMissBreaksTheStreak() {
		TimeIntervalGame game = play(layer(MenuIntro.class).timerMediumMenuItem, TimeIntervalGame.class);
		nextTick(game);
		for (int hit = 1; hit <= 10; hit++) {
			int secs = game.secs;
			shootDown(game, game.hels, TimeIntervalGame.bulletsList, 2);
			// Relative to secs before the hit, the fifth hit adds 6 and the tenth 11; the others
			// leave it unchanged.
			assertEquals("hit " + hit, hit == 5 ? secs + 6 : hit == 10 ? secs + 11 : secs, game.secs);
			if (hit == 5 || hit == 10) {
				assertEquals(hit == 5 ? "+5s.png" : "+10s.png", game.timeHit.getTexture().getFile());
			}
		}
		// Off the left edge this bullet misses and breaks the streak, so the count starts again at
		// the next hit.
		bullet(game, TimeIntervalGame.bulletsList, -20, 100);
		idle(0.02);
		nextTick(game);
		for (int hit = 1; hit <= 5; hit++) {
			int secs = game.secs;
			shootDown(game, game.hels, TimeIntervalGame.bulletsList, 2);
			assertEquals("hit " + hit + " after the miss", hit == 5 ? secs + 6 : secs, game.secs);
		}
		assertNull(layer(GameOver.class));
	}
}
