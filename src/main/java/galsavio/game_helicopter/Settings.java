/*
 * Builds the settings screen as a cocos2d layer: a stretched full-screen background, a translucent
 * panel, and a menu holding a help item and a credits item that slide in from the right after half
 * a second. Tapping an item plays a click sound when MenuIntro.isSoundOn is set, tints the item
 * grey, and posts work to the Android UI thread that builds a dialog covering 90% of the screen.
 * Cancelling that dialog turns the item white again. Each dialog that opens replaces the shared
 * dialog and font fields.
 */
package galsavio.game_helicopter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Settings extends CCLayer {
	CCScene scene;
	CCSprite backGround, help, credits;
	CGSize size;
	CCMenuItemSprite helpMenu, creditsMenu;
	CCMenu settingsMenu;
	Typeface font;
	CCDelayTime delayTime;
	CCFiniteTimeAction[] timeAction;
	Dialog dialog;

	/**
	 * Records the settings page in MainActivity.currentState before building anything, so the
	 * activity knows which screen is showing.
	 */
	Settings() {
		MainActivity.currentState = Define.SETTINGS_PAGE;
		size = CCDirector.sharedDirector().winSize();
		this.setIsTouchEnabled(true);
		scene = CCScene.node();
		backGround = CCSprite.sprite("settings_bg.jpg");
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		backGround.setScaleX(Define.SCALE_X);
		backGround.setScaleY(Define.SCALE_Y);
		// These calls replace the scale set just above, stretching each axis to the screen on its
		// own; for example, a 480-wide image on a 960-wide screen gets scaleX 2, whatever the
		// height ratio.
		backGround.setScaleX(Define.SCREEN_WIDTH
				/ backGround.getContentSize().getWidth());
		backGround.setScaleY(Define.SCREEN_HEIGHT
				/ backGround.getContentSize().getHeight());
		// A z-order of -10 keeps the background behind the panel and the menu, which both use 0.
		addChild(backGround, -10);
		// The backGround field is reused for the panel sprite; the first sprite stays on screen
		// because it was already added as a child.
		backGround = CCSprite.sprite("transparent_bg.png");
		backGround.setScaleX(0.6836f * Define.SCALE_X);
		backGround.setScaleY(0.293f * Define.SCALE_Y);
		backGround.setPosition(CGPoint.ccp(size.width / 2, size.height / 2 + 18
				* Define.SCALE_Y));
		addChild(backGround, 0);

		help = CCSprite.sprite("help.png");
		helpMenu = CCMenuItemSprite.item(help, help, this, "HelpLabel");
		helpMenu.setScaleX(Define.SCALE_X);
		helpMenu.setScaleY(Define.SCALE_Y);
		// The item starts one screen width to the right of the menu's origin, so it begins off to
		// the side before it slides in.
		helpMenu.setPosition(Define.SCREEN_WIDTH, 0);
		// The item waits 0.5 s, then moves to the origin over 1 s with a back-out ease that
		// overshoots slightly. The move goes in a one-element array because CCSequence.actions
		// takes a first action followed by the rest.
		delayTime = CCDelayTime.action(0.5f);
		timeAction = new CCFiniteTimeAction[1];
		timeAction[0] = CCEaseBackOut.action(CCMoveTo.action(1,
				CGPoint.ccp(0, 0)));
		helpMenu.runAction(CCSequence.actions(delayTime, timeAction));

		credits = CCSprite.sprite("credits.png");
		creditsMenu = CCMenuItemSprite.item(credits, credits, this,
				"CreditsLabel");
		creditsMenu.setScaleX(Define.SCALE_X);
		creditsMenu.setScaleY(Define.SCALE_Y);
		// Places credits below help by help's scaled height plus a 30-unit scaled gap. Help's y is
		// still 0 here because its move has not run yet, so a height of 80 at SCALE_Y 1 gives y =
		// -110.
		creditsMenu.setPosition(Define.SCREEN_WIDTH,
				helpMenu.getPosition().y - (helpMenu.getContentSize().height* Define.SCALE_Y) - 30*Define.SCALE_Y);
		// The second item gets its own new delay and move rather than reusing the actions already
		// given to help.
		delayTime = CCDelayTime.action(0.5f);
		timeAction = new CCFiniteTimeAction[1];
		timeAction[0] = CCEaseBackOut.action(CCMoveTo.action(1,
				CGPoint.ccp(0, creditsMenu.getPosition().y)));
		creditsMenu.runAction(CCSequence.actions(delayTime, timeAction));

		settingsMenu = CCMenu.menu(helpMenu, creditsMenu);
		// Lifts the whole menu a twelfth of the screen height above centre; both items are placed
		// relative to this point.
		settingsMenu.setPosition(Define.SCREEN_WIDTH / 2, Define.SCREEN_HEIGHT
				/ 2 + Define.SCREEN_HEIGHT / 12);
		addChild(settingsMenu, 0);
	}

	// Here the methods which handles various buttons of the menu layer
	public void CreditsLabel(Object obj) {
		// The menu item calls this by its name, the string "CreditsLabel", so renaming the method
		// means changing that string too.
		if (MenuIntro.isSoundOn)
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(),
					R.raw.button_click);
		// The grey tint marks the item as active until the dialog's cancel listener sets it back
		// to white.
		creditsMenu.setColor(ccColor3B.ccGRAY);
		showAlertForCredits();
	}

	/**
	 * Called by name through the "HelpLabel" string that was passed when the help item was
	 * created.
	 */
	public void HelpLabel(Object obj) {
		if (MenuIntro.isSoundOn)
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(),
					R.raw.button_click);
		helpMenu.setColor(ccColor3B.ccGRAY);
		showAlertForHelp();
	}

		
	//Credits Dialog
	public void showAlertForCredits() {
		
		// Android views may only be built on the UI thread, so the dialog is built inside a
		// Runnable posted to the activity.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {

				// Each call creates a new Dialog and overwrites the shared dialog field, so the
				// field refers only to the newest one.
				dialog = new Dialog(CCDirector.sharedDirector().getActivity());
				// Android requires requestWindowFeature to come before setContentView, or it
				// throws.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().getDecorView().setBackgroundResource(R.drawable.main_screen_bg);
				dialog.setContentView(R.layout.credits_dialog);
				// Starts from the window's current attributes and changes only size and gravity;
				// an 800x480 screen gives a 720x432 dialog.
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				params.copyFrom(dialog.getWindow().getAttributes());
				params.width = (int) (Define.SCREEN_WIDTH * 0.9);
				params.height = (int) (Define.SCREEN_HEIGHT* 0.9);
				params.gravity = Gravity.CENTER;
				dialog.getWindow().setAttributes(params);
				TextView developerText = (TextView) dialog.findViewById(R.id.developer);
				TextView nameText = (TextView) dialog.findViewById(R.id.name);
				TextView mailText = (TextView) dialog.findViewById(R.id.mail);
				TextView siteText = (TextView) dialog.findViewById(R.id.site);
				
				// The typeface is loaded from assets again each time a dialog opens.
				font = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), "fonts/showg.ttf");
				
				developerText.setTypeface(font);
				nameText.setTypeface(font);
				mailText.setTypeface(font);
				siteText.setTypeface(font);
				
				// Shadow with radius 0.5, offset -1.5 to the left and 1 down, in dark grey.
				developerText.setShadowLayer(0.5f, -1.5f, 1, Color.rgb(60, 60, 60));
				nameText.setShadowLayer(0.5f, -1.5f, 1, Color.rgb(60, 60, 60));
				mailText.setShadowLayer(0.5f, -1.5f, 1, Color.rgb(60, 60, 60));
				siteText.setShadowLayer(0.5f, -1.5f, 1, Color.rgb(60, 60, 60));
				
				// Runs when the dialog is cancelled, for example by the back key, and puts the
				// credits item back to white.
				dialog.setOnCancelListener(new OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface arg0) {
						creditsMenu.setColor(ccColor3B.ccc3(255, 255, 255));
					}
				});
				dialog.show();
			}
		});
	}

	//Help Dialog
	public void showAlertForHelp() {
		
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {

				dialog = new Dialog(CCDirector.sharedDirector().getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().getDecorView().setBackgroundResource(R.drawable.main_screen_bg);
				// Same window setup as the credits dialog, using the help layout and a close
				// button.
				dialog.setContentView(R.layout.help_dialog);
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				params.copyFrom(dialog.getWindow().getAttributes());
				params.width = (int) (Define.SCREEN_WIDTH * 0.9);
				params.height = (int) (Define.SCREEN_HEIGHT* 0.9);
				params.gravity = Gravity.CENTER;
				dialog.getWindow().setAttributes(params);
				TextView shootingText = (TextView) dialog.findViewById(R.id.shooting_helicopter);
				TextView timerGameText = (TextView) dialog.findViewById(R.id.timer_game);
				TextView howtoPlayText = (TextView) dialog.findViewById(R.id.how_to_play);
				TextView descText = (TextView) dialog.findViewById(R.id.description);
				Button close = (Button) dialog.findViewById(R.id.btnClose);
				
				font = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), "fonts/showg.ttf");
				
				// The help text for both game modes is set here in code, not taken from the
				// layout.
				shootingText.setText("1.Make sure that you will hit the helicopters for each bullet you have fired.Otherwise, a bullet will be wasted for each misfire. \n\n2.Dont hit the space ship.you will loose 100 points.\n\n3.Dont hit the helicopter which contains red shining around it.If you hit, Game will be over.");
				shootingText.setTextColor(Color.WHITE);
				shootingText.setTextSize(15f);
				shootingText.setTypeface(font);
				
				timerGameText.setText("1.Here you have 30 seconds time for each game. \n\n2.You will get 5 seconds increment in the timer for 5 continuous hits and 10 seconds increment in the timer for 10,15,20...continuous hits. \n\n3.Dont hit the helicopter which contains red shining around it.If you hit, Game will be over.");
				timerGameText.setTextColor(Color.WHITE);
				timerGameText.setTextSize(15f);
				timerGameText.setTypeface(font);
				
				howtoPlayText.setTypeface(font);
				howtoPlayText.setShadowLayer(0.5f, -1.5f, 1, Color.rgb(60, 60, 60));
				descText.setTypeface(font);
				descText.setShadowLayer(0.5f, -1.5f, 1, Color.rgb(60, 60, 60));
				
				// cancel() also runs the cancel listener below, so the close button ends up both
				// restoring opacity and clearing the grey tint.
				close.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						helpMenu.setOpacity(255);
						dialog.cancel();
					}
				});
				
				dialog.setOnCancelListener(new OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface arg0) {
						helpMenu.setColor(ccColor3B.ccc3(255, 255, 255));
					}
				});
				dialog.show();
			}
		});
	}
}
