package galsavio.game_helicopter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: MainActivity in Robolectric, its host, through create, start and resume; then a
 * few seconds of the main Looper's clock. Not part of the test run; the README's start command
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// setup runs create, start and resume.
		Robolectric.buildActivity(MainActivity.class).setup();
		// The director posts its frames to the main Looper, so the game advances only as this
		// clock is idled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		for (CCNode layer : CCDirector.sharedDirector().getRunningScene().getChildren()) {
			System.out.println("running layer: " + layer.getClass().getSimpleName());
		}
		System.out.println("MainActivity.currentState: " + MainActivity.currentState);
	}
}
