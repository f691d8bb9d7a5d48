package galsavio.game_helicopter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game from MainActivity and plays it as a user does: touches on its view, the back
 * key, time on the main Looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	MainActivity activity;

	@Before
	public void startGame() {
		// Robolectric keeps the game's statics from test to test; a new process starts them at 0.
		MenuIntro.isPaused = false;
		MenuMain.selectedValue = MenuMain.riffelValue = 0;
		Game.blueHel = Game.comboHel = Game.redHel = Game.shipHits = Game.totalBullets = 0;
		TimeIntervalGame.blueHel = TimeIntervalGame.comboHel = TimeIntervalGame.redHel = 0;
		TimeIntervalGame.shipHits = TimeIntervalGame.totalBullets = 0;
		SoundEngine.sharedEngine().effects.clear();
		SoundEngine.sharedEngine().released.clear();
		restart();
	}

	void restart() {
		// Each call runs onCreate again, which starts a new intro scene on the shared director.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void idle(double seconds) {
		// Rounded to whole milliseconds, so 0.016 idles for 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	/** A touch, down then up, at a point of the scenes' space, whose origin is bottom left. */
	void touch(float x, float y) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			// View y grows downwards. For example, y 60 on an 800-high screen is sent as 740.
			MotionEvent event = MotionEvent.obtain(now, now, action, x, Define.SCREEN_HEIGHT - y, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** Touches the middle of a node's box, placed through its parents' positions. */
	void tap(CCNode node) {
		CGRect box = node.getBoundingBox();
		float x = box.origin.x + box.size.width / 2, y = box.origin.y + box.size.height / 2;
		// Only the parents' positions are added, which holds while the parents are unscaled and
		// unrotated.
		for (CCNode parent = node.getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getPosition().x;
			y += parent.getPosition().y;
		}
		touch(x, y);
	}

	void back() {
		// onKeyDown acts on the down event. The up event only completes the press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The running scene's layer of that class, or null. */
	static <T> T layer(Class<T> type) {
		// Looks only at the scene's direct children, so it finds nothing while a transition wraps
		// the scene.
		for (CCNode node : CCDirector.sharedDirector().getRunningScene().getChildren()) {
			if (type.isInstance(node)) {
				return type.cast(node);
			}
		}
		return null;
	}

	/** From the intro menu, once its items have slid in, through MenuMain's play to the game. */
	<T> T play(CCMenuItem mode, Class<T> game) {
		idle(2.5);
		tap(mode);
		tapPlay();
		// Loading fills by about 4.5 s and the game is up by 5.2 s.
		idle(5.2);
		T running = layer(game);
		assertNotNull(running);
		return running;
	}

	/** MenuMain's play item, the last of its menu. */
	void tapPlay() {
		// Child 0 is the background, added first, and child 1 is the menu.
		tap(layer(MenuMain.class).getChildren().get(1).getChildren().get(6));
	}

	/** A bullet where Riffel would have flown one, in the game's layer and bullet list. */
	static CCSprite bullet(CCLayer game, ArrayList bullets, float x, float y) {
		CCSprite bullet = CCSprite.sprite("Bullet1.png");
		bullet.setAnchorPoint(0.5f, 0.0f);
		bullet.setPosition(x, y);
		// At z -1, below the helicopters, which are added at z 3.
		game.addChild(bullet, -1);
		bullets.add(bullet);
		return bullet;
	}

	/**
	 * A helicopter of that type as createHelicopters adds one, below the game's flight bands, and a
	 * bullet on it; one frame on, the game has taken the hit.
	 */
	static void shootDown(CCLayer game, ArrayList hels, ArrayList bullets, int type) {
		Helicopter heli = new Helicopter(1, 15, CGPoint.ccp(240, 185), type);
		game.addChild(heli.animSprite, 3);
		hels.add(heli);
		// x 183 is 240 - 57, the middle of the helicopter's box as shootAtHelicopter reckons it. y
		// 170 is just below the helicopter's y of 185.
		bullet(game, bullets, 183, 170);
		idle(0.02);
	}

	/** A bullet on the saucer, clear of the helicopters' bands; one frame on, it has hit. */
	static void shootSaucer(CCLayer game, ArrayList ships, ArrayList bullets) {
		CGPoint at = ((SpaceShip) ships.get(0)).shipSprite.getPosition();
		bullet(game, bullets, at.x + 6, at.y - 10);
		idle(0.02);
	}

	/**
	 * Waits for a helicopter, in a wave without the special one, to be about to cross above the
	 * gun, and fires straight up at it through the view.
	 */
	void shootAtHelicopter(Game game) {
		// Gives up after 1000 frames of 16 ms, about 16 s.
		for (int frame = 0; frame < 1000; frame++) {
			ArrayList<Helicopter> wave = new ArrayList<Helicopter>(game.hels);
			float[] before = new float[wave.size()];
			boolean special = false;
			for (int i = 0; i < wave.size(); i++) {
				before[i] = wave.get(i).animSprite.getPosition().x;
				// A wave with type 8 is skipped, since hitting that one ends the game.
				special |= wave.get(i).type == 8;
			}
			idle(0.016);
			for (int i = 0; i < wave.size() && !special; i++) {
				CGPoint at = wave.get(i).animSprite.getPosition();
				// The bullet climbs about 2120 units a second; the box ends at the anchor.
				float middle = at.x - 57 + (at.x - before[i]) / 0.016f * at.y / 2120;
				if (Math.abs(middle - 240) < 15) {
					// Straight above the gun, so it fires vertically.
					touch(240, 400);
					return;
				}
			}
		}
		fail("no helicopter crossed above the gun");
	}

	/** The scores stored in a mode's table, lowest first. */
	List<Integer> storedScores(String table) {
		List<Integer> scores = new ArrayList<Integer>();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				activity.getDatabasePath("studentdb").getPath(), null, 0);
		Cursor cursor = db.rawQuery("select score from " + table + " order by score", null);
		while (cursor.moveToNext()) {
			scores.add(cursor.getInt(0));
		}
		cursor.close();
		db.close();
		return scores;
	}

	/** Every text of the running layer's labels. */
	static String labels(CCNode layer) {
		StringBuilder text = new StringBuilder();
		for (CCNode child : layer.getChildren()) {
			// Only direct children count, so nested labels are missed.
			if (child instanceof org.cocos2d.nodes.CCLabel) {
				text.append(((org.cocos2d.nodes.CCLabel) child).getString()).append('\n');
			}
		}
		return text.toString();
	}
}
