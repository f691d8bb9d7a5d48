/*
 * Starts each test from the fresh MainActivity that GameRun builds and walks one feature end to
 * end. The features are the intro menu's toggles and items, the choice and loading screens, both
 * play modes, pause, game over with its stored rows, the settings dialogs, the activities the
 * menus start, the home-screen widget and the ad views. Screens are followed through the running
 * scene's layers and MainActivity.currentState, time through idling the main Looper, and started
 * activities through Robolectric's shadows. Where a test must look inside a started activity, it
 * builds that activity from the captured Intent.
 */
package galsavio.game_helicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.b_2;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One test for each job the game does, run from MainActivity as a user plays it. */
public class JobsTest extends GameRun {
	/**
	 * Each store check appends a package suffix to this prefix, such as game_helicopter for this
	 * game.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=galsavio.";

	@Test
	public void startOpensTheIntroMenuFullscreenWithMusicAndBanner() {
		assertNotNull(layer(MenuIntro.class));
		assertEquals(Define.GAME_INTRO, MainActivity.currentState);
		// The test window is 480x800, the size the layouts are written for, so both scales are
		// 480/480 and 800/800, that is 1.
		assertEquals(480, Define.SCREEN_WIDTH, 0);
		assertEquals(800, Define.SCREEN_HEIGHT, 0);
		assertEquals(1, Define.SCALE_X, 0);
		assertEquals(1, Define.SCALE_Y, 0);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.raw.menu_music, SoundEngine.sharedEngine().music);
		assertTrue(SoundEngine.sharedEngine().looping);
		assertFalse(SoundEngine.sharedEngine().paused);
		// A request on the banner shows onCreate reached it.
		assertNotNull(activity.adView.getRequest());
	}

	@Test
	public void musicAndSoundTogglesAreSavedAndClickOnlyWithSound() {
		MenuIntro intro = layer(MenuIntro.class);
		// As in play, waits 2.5 s so the intro items have slid in before the first tap.
		idle(2.5);
		tap(intro.musicToggle);
		// With sound still on, the toggle's click is the first effect played.
		assertTrue(SoundEngine.sharedEngine().paused);
		assertEquals(1, SoundEngine.sharedEngine().effects.size());
		tap(intro.soundToggle);
		tap(intro.musicToggle);
		assertFalse(SoundEngine.sharedEngine().paused);
		// The sound toggle clicked with the old setting; the music toggle after it did not.
		assertEquals(2, SoundEngine.sharedEngine().effects.size());
		// Each read passes the opposite of the stored value as its default, so a pass proves the
		// value was written.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("music", false));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("sound", true));
	}

	@Test
	public void classicModeGoesThroughTheChoicesAndLoadingToTheGame() {
		MenuIntro intro = layer(MenuIntro.class);
		idle(2.5);
		// Classic medium: menuSelection comes out as 2, while timer hard gives 6 in the game over
		// test.
		tap(intro.classicMediumMenuItem);
		MenuMain menu = layer(MenuMain.class);
		assertEquals(Define.MAIN_MENU, MainActivity.currentState);
		// Index i selects the file numbered i + 1, so these choose bg_3.jpg and riffel_2.png.
		tap(menu.backgrounds[2]);
		tap(menu.riffels[1]);
		assertEquals(2, MenuMain.selectedValue);
		assertEquals(1, MenuMain.riffelValue);
		tapPlay();
		Loading loading = layer(Loading.class);
		assertEquals(Define.GAME_LOADING, MainActivity.currentState);
		// At 4.5 s the bar is full and the game not yet shown; at 5.2 s, the wait play uses, it
		// is.
		idle(4.5);
		assertEquals(100, loading.progressBar.getPercentage(), 0);
		assertNull(layer(Game.class));
		idle(0.7);
		Game game = layer(Game.class);
		assertEquals(Define.GAME_PLAY, MainActivity.currentState);
		assertEquals("bg_3.jpg", game.backGround.getTexture().getFile());
		// The clouds follow the chosen background, here its bg3 set.
		assertEquals("bg3_cloud_1.png", ((Clouds) game.clouds.get(0)).cloudSprite1.getTexture().getFile());
		assertEquals("riffel_2.png", game.riffel.riffel.getTexture().getFile());
		assertEquals(2, MenuIntro.menuSelection);
	}

	@Test
	public void classicPlayAimsFiresAndScoresHitsByColour() {
		Game game = play(layer(MenuIntro.class).classicEasyMenuItem, Game.class);
		// Aimed 49 degrees right, the bullet leaves the screen below every flight band.
		touch(340, 60 + 100 / (float) Math.tan(Math.toRadians(49)));
		assertEquals(49, game.riffel.riffel.getRotation(), 0.01);
		assertEquals(1, Game.bulletsList.size());
		idle(0.5);
		// A shot fired through the view costs one of the ten bullets.
		assertEquals(9, game.bullets);
		// By 0.5 s the bullet has left the screen and been taken off the layer.
		assertNull(game.bullet1.getParent());
		// A real shot can still miss, so up to three are tried, each followed by 1.5 s, and the
		// loop stops at the first counted kill.
		for (int shot = 0; shot < 3 && Game.blueHel + Game.comboHel + Game.redHel == 0; shot++) {
			shootAtHelicopter(game);
			idle(1.5);
		}
		assertTrue(Game.blueHel + Game.comboHel + Game.redHel > 0);
		// For one blue and one red kill and no saucer hit, that is 20 + 30 = 50.
		assertEquals(20 * Game.blueHel + 10 * Game.comboHel + 30 * Game.redHel - 100 * Game.shipHits,
				Game.score);
		assertEquals("" + Game.score, game.scoreLabel.getString());
	}

	@Test
	public void timerModeCountsDownToTheEnd() {
		TimeIntervalGame game = play(layer(MenuIntro.class).timerEasyMenuItem, TimeIntervalGame.class);
		// After 3.5 s, three ticks have gone from the 30 s clock.
		idle(3.5);
		assertEquals("27", game.timeLabel.getString());
		// 27 more seconds, 30.5 s in all, empty the clock; game over follows 2.1 s later.
		idle(27);
		assertEquals(0, game.secs);
		assertNull(layer(GameOver.class));
		idle(2.1);
		assertNotNull(layer(GameOver.class));
	}

	@Test
	public void pauseResumesTheSameGameOrExitsToTheIntroMenu() {
		Game game = play(layer(MenuIntro.class).classicHardMenuItem, Game.class);
		// One red hit on hard makes the score 30, checked again after the resume.
		shootDown(game, game.hels, Game.bulletsList, 3);
		idle(1.5);
		back();
		PauseGame pause = layer(PauseGame.class);
		assertEquals(Define.GAME_PAUSE, MainActivity.currentState);
		// The helicopter keeps its x through 2 s of pause, so the game under the pause scene is
		// stopped.
		Helicopter heli = (Helicopter) game.hels.get(0);
		float x = heli.animSprite.getPosition().x;
		idle(2);
		assertEquals(x, heli.animSprite.getPosition().x, 0);
		// Tapping the pause screen's background resumes the same game instance, not a new one.
		tap(pause.backGround);
		assertSame(game, layer(Game.class));
		assertEquals(30, Game.score);
		assertEquals(Define.GAME_PLAY, MainActivity.currentState);
		// A second pause, this time left through exit.
		back();
		tap(layer(PauseGame.class).exit);
		assertNotNull(layer(MenuIntro.class));
		assertEquals(Define.GAME_INTRO, MainActivity.currentState);
	}

	@Test
	public void gameOverShowsTheRowsStoresTheScoreAndPlaysAgain() {
		TimeIntervalGame game = play(layer(MenuIntro.class).timerHardMenuItem, TimeIntervalGame.class);
		// One blue hit, then the special one ending the game; the rows read one helicopter worth
		// 20, two bullets and score 20.
		shootDown(game, game.hels, TimeIntervalGame.bulletsList, 1);
		idle(1.5);
		shootDown(game, game.hels, TimeIntervalGame.bulletsList, 8);
		idle(2.1);
		GameOver over = layer(GameOver.class);
		assertEquals(Define.GAME_OVER, MainActivity.currentState);
		String rows = labels(over);
		assertTrue(rows, rows.contains(" :: 1(20)") && rows.contains("Bullets :: 2")
				&& rows.contains("Score :: 20"));
		// Scores go to the table of the mode just played; other modes' tables stay empty.
		assertEquals("[20]", storedScores("timerhard").toString());
		assertEquals("[]", storedScores("classiceasy").toString());
		// Tapping the game over sprite replays the same mode through Loading, so menuSelection is
		// still 6.
		tap(over.sprite);
		assertNotNull(layer(Loading.class));
		idle(5.2);
		assertNotNull(layer(TimeIntervalGame.class));
		assertEquals(6, MenuIntro.menuSelection);
	}

	@Test
	public void settingsShowTheHelpAndCreditsDialogs() {
		MenuIntro intro = layer(MenuIntro.class);
		idle(2.5);
		tap(intro.settingsMenuItem);
		Settings settings = layer(Settings.class);
		assertEquals(Define.SETTINGS_PAGE, MainActivity.currentState);
		idle(2);
		tap(settings.helpMenu);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertTrue(((TextView) help.findViewById(R.id.timer_game)).getText().toString().contains("30 seconds"));
		help.findViewById(R.id.btnClose).performClick();
		idle(0.1);
		assertFalse(help.isShowing());
		// Red at 255 after the dialog closes shows the item's pressed tint has been cleared.
		assertEquals(255, settings.helpMenu.getColor().r);
		tap(settings.creditsMenu);
		Dialog credits = ShadowDialog.getLatestDialog();
		assertTrue(credits.isShowing());
		assertEquals(activity.getString(R.string.name), ((TextView) credits.findViewById(R.id.name)).getText());
	}

	@Test
	public void moreAppsShowsTheFourListingsAndOpensTheOneTapped() {
		idle(2.5);
		tap(layer(MenuIntro.class).moreAppsMenuItem);
		// The tap starts MoreApps; the test builds it from that Intent to look at its grid.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreApps.class.getName(), started.getComponent().getClassName());
		MoreApps more = Robolectric.buildActivity(MoreApps.class, started).setup().get();
		GridView grid = (GridView) more.findViewById(R.id.grid);
		assertEquals(4, grid.getChildCount());
		View cell = grid.getChildAt(3);
		assertEquals("Love Photos Live Wallpaper", ((TextView) cell.findViewById(R.id.title)).getText());
		assertNotNull(((android.widget.ImageView) cell.findViewById(R.id.image)).getDrawable());
		// Position 2 maps to funny_photo_editor through MoreApps.APPS.
		shadowOf(grid).performItemClick(2);
		assertEquals(STORE + "funny_photo_editor", shadowOf(more).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateUsOpensTheGamesListing() {
		idle(2.5);
		tap(layer(MenuIntro.class).rateusMenuItem);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// Rate us opens this game's own store page, not one of the other four listings.
		assertEquals(STORE + "game_helicopter", started.getDataString());
	}

	@Test
	public void backOnTheIntroMenuOpensTheExitScreen() {
		// Back on the intro menu starts the exit screen, AdsActivity.
		back();
		Intent started = shadowOf(activity).getNextStartedActivity();
		AdsActivity exit = Robolectric.buildActivity(AdsActivity.class, started).setup().get();
		assertNotNull(((com.google.android.gms.ads.AdView) exit.findViewById(R.id.adView)).getRequest());
		exit.findViewById(R.id.imageButton2).performClick();
		assertEquals(STORE + "photo_aquarium", shadowOf(exit).getNextStartedActivity().getDataString());
		// button1 and button2 are driven with touch events, through press, rather than
		// performClick.
		press(exit.findViewById(R.id.button2));
		assertEquals(STORE + "game_helicopter", shadowOf(exit).getNextStartedActivity().getDataString());
		// button2 leaves the exit screen open; button1 finishes it.
		assertFalse(exit.isFinishing());
		press(exit.findViewById(R.id.button1));
		assertTrue(exit.isFinishing());
	}

	private static void press(View button) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
		}
	}

	@Test
	public void widgetOpensTheGame() {
		AppWidgetManager manager = AppWidgetManager.getInstance(activity);
		int widget = shadowOf(manager).createWidget(WatchWidget.class, R.layout.widgetview);
		shadowOf(manager).getViewFor(widget).findViewById(R.id.watch).performClick();
		// The widget is not inside an activity, so the started Intent is taken from the
		// application's shadow.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void adsShowTheBannerOutOfPlayAndCheckInterstitials() {
		Game game = play(layer(MenuIntro.class).classicEasyMenuItem, Game.class);
		// The banner is gone during play, shown on pause, gone on resume and shown again at game
		// over.
		assertEquals(View.GONE, activity.adView.getVisibility());
		back();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		tap(layer(PauseGame.class).backGround);
		assertEquals(View.GONE, activity.adView.getVisibility());
		// Seven red hits, 210 points, before the special helicopter ends the game.
		for (int hit = 0; hit < 7; hit++) {
			shootDown(game, game.hels, Game.bulletsList, 3);
		}
		idle(1.5);
		// The game interstitial's request before game over; afterwards it must be a different
		// object.
		b_2 loaded = activity.gameInterstitial.getRequest();
		shootDown(game, game.hels, Game.bulletsList, 8);
		idle(2.1);
		assertNotNull(layer(GameOver.class));
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertNotSame(loaded, activity.gameInterstitial.getRequest());
		// Back on game over returns to the intro menu, from which a second game is started, paused
		// and left.
		back();
		play(layer(MenuIntro.class).classicEasyMenuItem, Game.class);
		back();
		tap(layer(PauseGame.class).exit);
		// Leaving a game through pause sets interstitialRunning.
		assertTrue(activity.interstitialRunning);
		assertNotNull(layer(MenuIntro.class));
	}
}
