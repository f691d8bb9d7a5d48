/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.nodes;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.transitions.CCTransitionScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Keeps the scene stack and steps the running scene every 1/60 s from a Handler on the main
 * Looper, so game time follows the Looper's clock.
 */
public class CCDirector {
	private static final CCDirector director = new CCDirector();
	public static Context theApp;

	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private Activity activity;
	private Handler handler;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			if (!scenes.isEmpty()) {
				((CCNode) getRunningScene()).step(delta);
			}
			handler.postDelayed(this, 1000 / 60);
		}
	};

	public static CCDirector sharedDirector() {
		return director;
	}

	/** Takes the view and its Activity, drops any earlier scenes and starts the frames. */
	public void attachInView(CCGLSurfaceView view) {
		activity = (Activity) view.getContext();
		theApp = activity;
		scenes.clear();
		handler = new Handler(Looper.getMainLooper());
		resume();
	}

	public Activity getActivity() {
		return activity;
	}

	/** The display size in pixels. */
	public CGSize winSize() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	/** From the view's top-left origin to the scenes' bottom-left origin. */
	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x, winSize().height - point.y);
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	/** A transition runs the scene it wraps. */
	public void replaceScene(CCScene scene) {
		if (!scenes.isEmpty()) {
			scenes.remove(scenes.size() - 1);
		}
		pushScene(scene);
	}

	public void pushScene(CCScene scene) {
		// A transition is skipped for the scene it wraps; cocos2d plays the transition first.
		while (scene instanceof CCTransitionScene) {
			scene = ((CCTransitionScene) scene).inScene;
		}
		scenes.add(scene);
	}

	/** The scene below the running one runs again; the last scene stays. */
	public void popScene() {
		// With one scene left this does nothing; cocos2d would end the director.
		if (scenes.size() > 1) {
			scenes.remove(scenes.size() - 1);
		}
	}

	public void pause() {
		handler.removeCallbacks(frame);
	}

	public void resume() {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 1000 / 60);
	}

	public void end() {
		pause();
		scenes.clear();
	}
}
