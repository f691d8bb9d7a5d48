/*
 * Sets up the window, its views and the ad views, then hands the cocos2d director its GL view, the
 * screen size and a first scene holding MenuIntro. From then on the scenes run on the director and
 * talk back through the static currentState and the public banner and interstitial methods.
 * onKeyDown turns the back key into a scene change chosen by that state. The lifecycle callbacks
 * pause, resume and end the shared director along with the activity.
 */
package galsavio.game_helicopter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

/**
 * The start: a fullscreen game view with the banner over its bottom edge, running the intro menu.
 * The screens report themselves in currentState, which decides what the back key does.
 */
public class MainActivity extends Activity {
	/**
	 * Static so every screen's constructor can set it without a reference to the activity; in this
	 * class only onKeyDown reads it.
	 */
	static int currentState;
	boolean interstitialRunning, gameInterStitialRunning, adDisplayed;
	InterstitialAd interstitial, gameInterstitial;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, as the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		adView = new AdView(this);
		FrameLayout layout = new FrameLayout(this);
		// The GL view goes in first, so the banner, added second, is drawn on top of it.
		layout.addView(view);
		layout.addView(adView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);
		// adRequest is called once per ad view, so the banner and both interstitials each get an
		// object of their own.
		adView.a(adRequest());
		interstitial = new InterstitialAd(this);
		interstitial.a(adRequest());
		gameInterstitial = new InterstitialAd(this);
		gameInterstitial.a(adRequest());

		CCDirector.sharedDirector().attachInView(view);
		// The layouts are written for a 480x800 portrait screen.
		CGSize size = CCDirector.sharedDirector().winSize();
		Define.SCREEN_WIDTH = size.width;
		Define.SCREEN_HEIGHT = size.height;
		// For a 720x1280 window, SCALE_X is 720/480 = 1.5 and SCALE_Y is 1280/800 = 1.6.
		Define.SCALE_X = size.width / 480.0f;
		Define.SCALE_Y = size.height / 800.0f;
		CCScene scene = CCScene.node();
		scene.addChild(new MenuIntro());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	private b_2 adRequest() {
		return new d_2().b("A1D7B56E7449B425E746D3FCAE5A03EC").a();
	}

	public void showBanner() {
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		setBannerVisibility(View.GONE);
	}

	/**
	 * Views may only be changed on the UI thread, so the change is posted there; this lets the
	 * scenes call showBanner and hideBanner from whatever thread runs them.
	 */
	private void setBannerVisibility(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(visibility);
			}
		});
	}

	/** Loads the next game interstitial. */
	public void displayGameInterstitial() {
		gameInterstitial.a(adRequest());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		CCScene scene = CCScene.node();
		if (currentState == Define.GAME_PLAY) {
			// PauseGame's resume pops this scene, back to the same game.
			scene.addChild(new PauseGame());
			CCDirector.sharedDirector().pushScene(scene);
		} else if (currentState == Define.GAME_INTRO) {
			// The exit screen starts on top, and this activity is not finished.
			startActivity(new Intent(this, AdsActivity.class));
		} else if (currentState == Define.SETTINGS_PAGE || currentState == Define.MAIN_MENU
				|| currentState == Define.GAME_OVER) {
			scene.addChild(new MenuIntro());
			CCDirector.sharedDirector().replaceScene(scene);
		}
		// Back is consumed in every state; states not listed above, such as loading or pause,
		// leave the scene unchanged.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
	}
}
