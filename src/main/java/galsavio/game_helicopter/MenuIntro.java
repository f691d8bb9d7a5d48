/*
 * Builds the game's start menu as a cocos2d layer: a stretched background, two translucent bands,
 * classic and timer rows of difficulty buttons, music and sound toggles, and buttons that leave
 * for another activity or a store page. The constructor loads the "music" and "sound" flags from
 * the default SharedPreferences into static fields and starts or pauses the menu music to match.
 * It then places the items and animates most of them into position after short delays. Each
 * difficulty handler records the choice in the static menuSelection and flips to a MenuMain layer.
 * The toggle handlers update the static flags and write them back under the same preference keys.
 */
package galsavio.game_helicopter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFlipXTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class MenuIntro extends CCLayer {
	/**
	 * Static, so the flags are shared by every MenuIntro and by other classes in the package; the
	 * constructor overwrites both from preferences each time a menu is built.
	 */
	static boolean isMusicOn = true;
	static boolean isSoundOn = true;
	/**
	 * Set only by Music() when it pauses the track, so a later "on" tap resumes the paused track
	 * instead of starting it again.
	 */
	static boolean isPaused = false;
	/**
	 * menuSelection encodes mode and difficulty as 1–3 for classic easy/medium/hard and 4–6 for
	 * timer easy/medium/hard; every difficulty handler also sets menuIntroAddValue to 1.
	 */
	static int menuSelection, menuIntroAddValue;

	/**
	 * Field initializers run before the constructor body, so the preferences object already exists
	 * when the constructor reads it; this needs the director's activity to be set before
	 * construction.
	 */
	SharedPreferences shared = PreferenceManager
			.getDefaultSharedPreferences(CCDirector.sharedDirector()
					.getActivity());
	/**
	 * backGround is a scratch variable that is reassigned for every sprite built in the
	 * constructor.
	 */
	CCSprite backGround, musicOn, musicOff, soundOn, soundOff;
	CCMenuItemSprite classicMenuItem, classicEasyMenuItem,
			classicMediumMenuItem, classicHardMenuItem, timerMenuItem,
			timerEasyMenuItem, timerMediumMenuItem, timerHardMenuItem,
			moreAppsMenuItem, settingsMenuItem, rateusMenuItem;
	CCMenu screenMenu;
	CCScene scene;
	/**
	 * timeAction is an array because CCSequence.actions takes a first action plus a varargs tail;
	 * each array holds a single eased move.
	 */
	CCFiniteTimeAction zoomIn, zoomOut, timeAction[];
	CCDelayTime delayTime;
	CCMenuItem[] music, sound;
	CCMenuItemSprite musicOnMenuItem, musicOffMenuItem, soundOnMenuItem,
			soundOffMenuItem;
	CCMenuItemToggle musicToggle, soundToggle;
	/**
	 * Records which image sits at toggle index 0 when the menu is built (true means the "on"
	 * image), so Music() and Sound() can turn selectedIndex back into on or off.
	 */
	private boolean musicOnOff, soundOnOff;
	SharedPreferences.Editor editor;
	Uri uri;
	Intent intent;

	/**
	 * Builds the whole screen in order; later items read earlier items' positions, so reordering
	 * the blocks changes the layout.
	 */
	public MenuIntro() {

		// Both keys default to true when nothing has been stored yet, such as on first launch.
		isMusicOn = shared.getBoolean("music", true);
		isSoundOn = shared.getBoolean("sound", true);
		// When music is on, the menu track loops at volume 0.3; otherwise the engine is paused and
		// muted. isPaused is not set here.
		if (isMusicOn) {
			SoundEngine.sharedEngine().playSound(CCDirector.theApp,
					R.raw.menu_music, true);
			SoundEngine.sharedEngine().setSoundVolume(0.3f);

		} else {
			SoundEngine.sharedEngine().pauseSound();
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		}
		// Marks the menu as the current screen for MainActivity.
		MainActivity.currentState = Define.GAME_INTRO;
		setIsTouchEnabled(true);
		scene = CCScene.node();

		backGround = CCSprite.sprite("settings_bg.jpg");
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		// These two scales are replaced by the next two calls, which stretch the texture to
		// exactly fill the screen; a 480-wide texture on a 1080-wide screen gets scaleX 2.25.
		backGround.setScaleX(Define.SCALE_X);
		backGround.setScaleY(Define.SCALE_Y);
		backGround.setScaleX((Define.SCREEN_WIDTH)
				/ backGround.getContentSize().width);
		backGround.setScaleY((Define.SCREEN_HEIGHT)
				/ backGround.getContentSize().height);
		addChild(backGround, -10);
		// The second sprite is centred horizontally, shifted 6 units right, and raised by
		// SCREEN_HEIGHT/3.8 above the middle, which places it above both bands.
		backGround = CCSprite.sprite("shoot.png");
		backGround.setScaleX(Define.SCALE_X * 1.1f);
		backGround.setScaleY(Define.SCALE_Y);
		backGround.setPosition(Define.SCREEN_WIDTH / 2.0f
				+ (6.0f * Define.SCALE_X), Define.SCREEN_HEIGHT / 2.0f
				+ (Define.SCREEN_HEIGHT / 3.8f));
		addChild(backGround);

		// Draws only a sub-rectangle of the background texture, screen width minus 100 units wide
		// and 75 units tall, tinted dark grey at opacity 128 of 255, giving a see-through band
		// behind the classic row.
		backGround = CCSprite.sprite("settings_bg.jpg");
		backGround.setTextureRect(
				CGRect.make(0, 0, Define.SCREEN_WIDTH - (100.0f * Define.SCALE_X),
						75.0f * Define.SCALE_Y), false);
		backGround.setColor(ccColor3B.ccc3(60, 60, 60));
		backGround.setOpacity(128);
		backGround.setPosition(Define.SCREEN_WIDTH / 2.0f
				+ (20.0f * Define.SCALE_X), Define.SCREEN_HEIGHT / 2.0f
				- (23.0f * Define.SCALE_Y));
		addChild(backGround, 0);

		// Same band 157 scaled units lower (180 − 23), behind the timer row.
		backGround = CCSprite.sprite("settings_bg.jpg");
		backGround.setTextureRect(
				CGRect.make(0, 0, Define.SCREEN_WIDTH - (100.0f * Define.SCALE_X),
						75.0f * Define.SCALE_Y), false);
		backGround.setColor(ccColor3B.ccc3(60, 60, 60));
		backGround.setOpacity(128);
		backGround.setPosition(Define.SCREEN_WIDTH / 2.0f
				+ (20.0f * Define.SCALE_X), Define.SCREEN_HEIGHT / 2.0f
				- (180.0f * Define.SCALE_Y));
		addChild(backGround, 0);

		// Item positions are offsets inside screenMenu, which is placed later. The classic header
		// starts at x = SCREEN_WIDTH, just off the right side, and after 0.5 s eases back to
		// (0,0). CCEaseBackOut overshoots slightly before it settles.
		backGround = CCSprite.sprite("classic_menu.png");
		classicMenuItem = CCMenuItemImage.item(backGround, backGround, this,
				"ClassicLabel");
		classicMenuItem.setScaleX(Define.SCALE_X * 0.75f);
		classicMenuItem.setScaleY(Define.SCALE_Y * 0.75f);
		classicMenuItem.setPosition(Define.SCREEN_WIDTH, 0);
		delayTime = CCDelayTime.action(0.5f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(0, 0))), };
		classicMenuItem.runAction(CCSequence.actions(delayTime, timeAction));

		backGround = CCSprite.sprite("easy_menu.png");
		classicEasyMenuItem = CCMenuItemImage.item(backGround, backGround,
				this, "ClassicEasyLabel");
		// getPosition() is read at once, before any action has run, so the header's y is still 0
		// here. The row therefore sits one scaled header height plus 10 units below it.
		classicEasyMenuItem.setPosition(Define.SCREEN_WIDTH, classicMenuItem
				.getPosition().y
				- (classicMenuItem.getContentSize().height * Define.SCALE_Y)
				- (10.0f * Define.SCALE_Y));
		classicEasyMenuItem.setScaleX(classicMenuItem.getScaleX());
		classicEasyMenuItem.setScaleY(classicMenuItem.getScaleY());
		delayTime = CCDelayTime.action(0.5f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(
								0,
								classicEasyMenuItem.getPosition().y))), };
		classicEasyMenuItem.runAction(CCSequence
				.actions(delayTime, timeAction));

		// Same y as the easy button but slides to SCREEN_WIDTH/3.5; the hard button goes to
		// SCREEN_WIDTH/1.75. On a 1050-wide screen the three columns land at x 0, 300 and 600.
		backGround = CCSprite.sprite("medium_menu.png");
		classicMediumMenuItem = CCMenuItemImage.item(backGround, backGround,
				this, "ClassicMediumLabel");
		classicMediumMenuItem.setPosition(Define.SCREEN_WIDTH, classicMenuItem
				.getPosition().y
				- (classicMenuItem.getContentSize().height * Define.SCALE_Y)
				- (10.0f * Define.SCALE_Y));
		classicMediumMenuItem.setScaleX(classicMenuItem.getScaleX());
		classicMediumMenuItem.setScaleY(classicMenuItem.getScaleY());
		delayTime = CCDelayTime.action(0.5f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(Define.SCREEN_WIDTH / 3.5f,
								classicMediumMenuItem.getPosition().y))), };
		classicMediumMenuItem.runAction(CCSequence.actions(delayTime,
				timeAction));

		backGround = CCSprite.sprite("hard_menu.png");
		classicHardMenuItem = CCMenuItemImage.item(backGround, backGround,
				this, "ClassicHardLabel");
		classicHardMenuItem.setPosition(Define.SCREEN_WIDTH, classicMenuItem
				.getPosition().y
				- (classicMenuItem.getContentSize().height * Define.SCALE_Y)
				- (10.0f * Define.SCALE_Y));
		classicHardMenuItem.setScaleX(classicMenuItem.getScaleX());
		classicHardMenuItem.setScaleY(classicMenuItem.getScaleY());
		delayTime = CCDelayTime.action(0.5f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(Define.SCREEN_WIDTH / 1.75f,
								classicHardMenuItem.getPosition().y))), };
		classicHardMenuItem.runAction(CCSequence.actions(delayTime,
				timeAction));

		// The timer header sits below the classic easy row with a 20-unit gap. Its 1.0 s delay
		// makes the timer row arrive half a second after the classic row.
		backGround = CCSprite.sprite("timer_menu.png");
		timerMenuItem = CCMenuItemImage.item(backGround, backGround, this,
				"TimeIntervalLabel");
		timerMenuItem.setPosition(Define.SCREEN_WIDTH, classicEasyMenuItem
				.getPosition().y
				- (classicEasyMenuItem.getContentSize().height * Define.SCALE_Y)
				- (20.0f * Define.SCALE_Y));
		timerMenuItem.setScaleX(classicMenuItem.getScaleX());
		timerMenuItem.setScaleY(classicMenuItem.getScaleY());
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(0, timerMenuItem.getPosition().y))), };
		timerMenuItem.runAction(CCSequence.actions(delayTime, timeAction));

		backGround = CCSprite.sprite("easy_menu.png");
		timerEasyMenuItem = CCMenuItemImage.item(backGround, backGround, this,
				"TimerEasyLabel");
		timerEasyMenuItem.setPosition(Define.SCREEN_WIDTH, timerMenuItem
				.getPosition().y
				- (timerMenuItem.getContentSize().height * Define.SCALE_Y)
				- (10.0f * Define.SCALE_Y));
		timerEasyMenuItem.setScaleX(timerMenuItem.getScaleX());
		timerEasyMenuItem.setScaleY(timerMenuItem.getScaleY());
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(
								0,
								timerEasyMenuItem.getPosition().y))), };
		timerEasyMenuItem.runAction(CCSequence
				.actions(delayTime, timeAction));

		backGround = CCSprite.sprite("medium_menu.png");
		timerMediumMenuItem = CCMenuItemImage.item(backGround, backGround,
				this, "TimerMediumLabel");
		timerMediumMenuItem.setPosition(Define.SCREEN_WIDTH, timerMenuItem
				.getPosition().y
				- (timerMenuItem.getContentSize().height * Define.SCALE_Y)
				- (10.0f * Define.SCALE_Y));
		timerMediumMenuItem.setScaleX(timerMenuItem.getScaleX());
		timerMediumMenuItem.setScaleY(timerMenuItem.getScaleY());
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(Define.SCREEN_WIDTH / 3.5f,
								timerMediumMenuItem.getPosition().y))), };
		timerMediumMenuItem.runAction(CCSequence.actions(delayTime,
				timeAction));

		backGround = CCSprite.sprite("hard_menu.png");
		timerHardMenuItem = CCMenuItemImage.item(backGround, backGround, this,
				"TimerHardLabel");
		timerHardMenuItem.setPosition(Define.SCREEN_WIDTH, timerMenuItem
				.getPosition().y
				- (timerMenuItem.getContentSize().height * Define.SCALE_Y)
				- (10.0f * Define.SCALE_Y));
		timerHardMenuItem.setScaleX(timerMenuItem.getScaleX());
		timerHardMenuItem.setScaleY(timerMenuItem.getScaleY());
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f,
						CGPoint.ccp(Define.SCREEN_WIDTH / 1.75f,
								timerHardMenuItem.getPosition().y))), };
		timerHardMenuItem
				.runAction(CCSequence.actions(delayTime, timeAction));

		// The start and target points are identical, so the eased move causes no visible travel.
		// The bottom-right anchor makes the position mark the button's lower-right corner.
		backGround = CCSprite.sprite("moreapps_menu.png");
		moreAppsMenuItem = CCMenuItemImage.item(backGround, backGround, this,
				"MoreAppsLabel");
		moreAppsMenuItem.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH
				- (130.0f * Define.SCALE_X), Define.SCREEN_HEIGHT / 2.0f
				- (850.0f * Define.SCALE_Y)));
		moreAppsMenuItem.setScaleX(Define.SCALE_X);
		moreAppsMenuItem.setScaleY(Define.SCALE_Y);
		moreAppsMenuItem.setAnchorPoint(1.0f, 0.0f);
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(
						1.0f,
						CGPoint.ccp(Define.SCREEN_WIDTH
								- (130.0f * Define.SCALE_X),
								Define.SCREEN_HEIGHT / 2.0f
										- (850.0f * Define.SCALE_Y)))), };
		moreAppsMenuItem.runAction(CCSequence
				.actions(delayTime, timeAction));

		// Placed 100 scaled units left of the more-apps button, one unit higher, with the same
		// corner anchoring.
		backGround = CCSprite.sprite("settings_menu.png");
		settingsMenuItem = CCMenuItemImage.item(backGround, backGround, this,
				"SettingsLabel");
		settingsMenuItem.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH
				- (230.0f * Define.SCALE_X), Define.SCREEN_HEIGHT / 2.0f
				- (849.0f * Define.SCALE_Y)));
		settingsMenuItem.setScaleX(Define.SCALE_X);
		settingsMenuItem.setScaleY(Define.SCALE_Y);
		settingsMenuItem.setAnchorPoint(1.0f, 0.0f);
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(
						1.0f,
						CGPoint.ccp(Define.SCREEN_WIDTH
								- (230.0f * Define.SCALE_X),
								Define.SCREEN_HEIGHT / 2.0f
										- (849.0f * Define.SCALE_Y)))), };
		settingsMenuItem.runAction(CCSequence
				.actions(delayTime, timeAction));

		backGround = CCSprite.sprite("rateus_menu.png");
		rateusMenuItem = CCMenuItemImage.item(backGround, backGround, this,
				"RateUsLabel");
		// Anchored bottom-left and placed 100 units left of the menu origin; it also starts where
		// it ends.
		rateusMenuItem.setPosition(CGPoint.ccp(-100.0f * Define.SCALE_X,
				Define.SCREEN_HEIGHT / 2.0f - (850.0f * Define.SCALE_Y)));
		rateusMenuItem.setScaleX(Define.SCALE_X);
		rateusMenuItem.setScaleY(Define.SCALE_Y);
		rateusMenuItem.setAnchorPoint(0.0f, 0.0f);
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f, (CGPoint.ccp(
						-100.0f * Define.SCALE_X, Define.SCREEN_HEIGHT / 2.0f
								- (850.0f * Define.SCALE_Y))))), };
		rateusMenuItem.runAction(CCSequence
				.actions(delayTime, timeAction));

		musicOn = CCSprite.sprite("music_on.png");
		musicOff = CCSprite.sprite("music_off.png");
		musicOn.setScaleX(Define.SCALE_X);
		musicOn.setScaleY(Define.SCALE_Y);
		musicOff.setScaleX(Define.SCALE_X);
		musicOff.setScaleY(Define.SCALE_Y);
		// A toggle shows its index-0 item first, so the order chosen here makes the initial image
		// match the stored setting. For example, if music was stored off, index 0 is the "off"
		// image and index 1 means on.
		music = new CCMenuItem[2];
		musicOnMenuItem = CCMenuItemImage.item(musicOn, musicOn, this,
				"MusicLabel");
		musicOffMenuItem = CCMenuItemImage.item(musicOff, musicOff, this,
				"MusicLabel");
		musicOnMenuItem.setPosition(CGPoint.ccp(40.0f * Define.SCALE_X,
				Define.SCREEN_HEIGHT / 2.0f - (815.0f * Define.SCALE_Y)));
		if (isMusicOn) {
			music[0] = musicOnMenuItem;
			music[1] = musicOffMenuItem;
			musicOnOff = true;
		} else {
			music[0] = musicOffMenuItem;
			music[1] = musicOnMenuItem;
			musicOnOff = false;
		}
		// Taps on the toggle call Music(); the inner items' "MusicLabel" selector does nothing.
		musicToggle = CCMenuItemToggle.item(this, "Music", music[0],
				music[1]);
		musicToggle.setPosition(CGPoint.ccp(40.0f * Define.SCALE_X,
				Define.SCREEN_HEIGHT / 2.0f - (815.0f * Define.SCALE_Y)));
		musicToggle.setScaleX(Define.SCALE_X);
		musicToggle.setScaleY(Define.SCALE_Y);
		delayTime = CCDelayTime.action(1.0f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(1.0f, CGPoint.ccp(40.0f
						* Define.SCALE_X, Define.SCREEN_HEIGHT / 2.0f
						- (815.0f * Define.SCALE_Y)))), };
		musicToggle.runAction(CCSequence.actions(delayTime, timeAction));

		soundOn = CCSprite.sprite("sound_on_menu.png");
		soundOff = CCSprite.sprite("sound_off_menu.png");
		soundOn.setScaleX(Define.SCALE_X);
		soundOn.setScaleY(Define.SCALE_Y);
		soundOff.setScaleX(Define.SCALE_X);
		soundOff.setScaleY(Define.SCALE_Y);
		sound = new CCMenuItem[2];
		soundOnMenuItem = CCMenuItemImage.item(soundOn, soundOn, this,
				"SoundLabel");
		soundOffMenuItem = CCMenuItemImage.item(soundOff, soundOff, this,
				"SoundLabel");
		soundOnMenuItem.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH
				- (350.0f * Define.SCALE_X), Define.SCREEN_HEIGHT / 2.0f
				- (815.0f * Define.SCALE_Y)));
		// Same ordering rule as the music toggle, recorded in soundOnOff for Sound().
		if (isSoundOn) {
			sound[0] = soundOnMenuItem;
			sound[1] = soundOffMenuItem;
			soundOnOff = true;
		} else {
			sound[1] = soundOnMenuItem;
			sound[0] = soundOffMenuItem;
			soundOnOff = false;
		}
		soundToggle = CCMenuItemToggle.item(this, "Sound", sound[0],
				sound[1]);
		soundToggle.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH
				- (350.0f * Define.SCALE_X), Define.SCREEN_HEIGHT / 2.0f
				- (815.0f * Define.SCALE_Y)));
		soundToggle.setScaleX(Define.SCALE_X);
		soundToggle.setScaleY(Define.SCALE_Y);
		// A 1.2 s delay, the last to start.
		delayTime = CCDelayTime.action(1.2f);
		timeAction = new CCFiniteTimeAction[] { CCEaseBackOut
				.action(CCMoveTo.action(
						1.0f,
						CGPoint.ccp(Define.SCREEN_WIDTH
								- (350.0f * Define.SCALE_X),
								Define.SCREEN_HEIGHT / 2.0f
										- (815.0f * Define.SCALE_Y)))), };
		soundToggle.runAction(CCSequence.actions(delayTime, timeAction));

		// One menu holds every tappable item, so all positions above are relative to its origin.
		screenMenu = CCMenu.menu(classicMenuItem, classicEasyMenuItem,
				classicMediumMenuItem, classicHardMenuItem, timerMenuItem,
				timerEasyMenuItem, timerMediumMenuItem, timerHardMenuItem,
				moreAppsMenuItem, rateusMenuItem, musicToggle,
				settingsMenuItem, soundToggle);
		// The menu origin sits at a quarter of the width and 1/16 of the height above the middle;
		// on a 1920-high screen that is y = 960 + 120 = 1080.
		screenMenu.setPosition(Define.SCREEN_WIDTH / 4.0f, Define.SCREEN_HEIGHT
				/ 2.0f + (Define.SCREEN_HEIGHT / 16.0f));
		addChild(screenMenu, 0);
		// Scales by 1.1 over one second, then by the reverse factor back to the original size,
		// repeated forever so the rate button pulses.
		zoomIn = CCScaleBy.action(1, 1.1f);
		zoomOut = zoomIn.reverse();
		rateusMenuItem.runAction(CCRepeatForever.action(CCSequence.actions(
				zoomIn, zoomOut)));

	}

	/**
	 * Plays the click only if sound effects are on, stores selection 1 (classic easy), and greys
	 * the button before leaving the screen.
	 */
	public void ClassicEasyLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		menuSelection = 1;
		menuIntroAddValue = 1;
		classicEasyMenuItem.setColor(ccColor3B.ccGRAY);
		// The new layer is added to this menu's scene, and that scene is wrapped in a 0.5 s flip
		// transition that takes the place of the running one.
		scene.addChild(new MenuMain());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Same flow as ClassicEasyLabel with selection 3, classic hard.
	 */
	public void ClassicHardLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		menuSelection = 3;
		menuIntroAddValue = 1;
		classicHardMenuItem.setColor(ccColor3B.ccGRAY);
		scene.addChild(new MenuMain());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Selector of the classic header; tapping it runs nothing.
	 */
	public void ClassicLabel(Object sender) {
	}

	/**
	 * Same flow with selection 2, classic medium.
	 */
	public void ClassicMediumLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		menuSelection = 2;
		menuIntroAddValue = 1;
		classicMediumMenuItem.setColor(ccColor3B.ccGRAY);
		scene.addChild(new MenuMain());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Run by MoreAppsLabel's delayed callback; it restores the white tint, which ends the brief
	 * grey press flash.
	 */
	public void Color(Object sender) {
		moreAppsMenuItem.setColor(ccColor3B.ccc3(255, 255, 255));
	}

	/**
	 * Same restore for the rate button, run 0.1 s after RateUsLabel.
	 */
	public void ColorForRateUs(Object sender) {
		rateusMenuItem.setColor(ccColor3B.ccc3(255, 255, 255));
	}

	/**
	 * Greys the button, schedules Color after 0.1 s, and starts the MoreApps activity on top of
	 * the game activity; this layer stays in place.
	 */
	public void MoreAppsLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		moreAppsMenuItem.setColor(ccColor3B.ccGRAY);
		moreAppsMenuItem.runAction(CCSequence.actions(
				CCDelayTime.action(0.1f), CCCallFuncN.action(this, "Color")));
		intent = new Intent(CCDirector.sharedDirector().getActivity(),
				MoreApps.class);
		CCDirector.sharedDirector().getActivity().startActivity(intent);
	}

	/**
	 * Turns the toggle's new selectedIndex into an on or off state using musicOnOff. Pausing and
	 * resuming go through isPaused, and the final state is saved to preferences.
	 */
	public void Music(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		musicToggle = (CCMenuItemToggle) sender;
		if (musicOnOff) {
			// The menu started with music on, so index 0 is "on". The track already plays from the
			// constructor, so only a track paused here needs resuming at volume 0.3.
			if (musicToggle.selectedIndex() == 0) {
				isMusicOn = true;
				if (isPaused) {
					SoundEngine.sharedEngine().resumeSound();
					SoundEngine.sharedEngine().setSoundVolume(0.3f);
					isPaused = false;
				}
			} else if (musicToggle.selectedIndex() == 1) {
				isMusicOn = false;
				SoundEngine.sharedEngine().pauseSound();
				isPaused = true;
			}
		} else {
			// The menu started with music off, so index 0 is "off". Turning on resumes a track
			// paused by an earlier tap; otherwise it starts the looping track, since the
			// constructor never started it.
			if (musicToggle.selectedIndex() == 0) {
				isMusicOn = false;
				SoundEngine.sharedEngine().pauseSound();
				isPaused = true;
			} else if (musicToggle.selectedIndex() == 1) {
				isMusicOn = true;
				if (isPaused) {
					SoundEngine.sharedEngine().resumeSound();
					SoundEngine.sharedEngine().setSoundVolume(0.3f);
					isPaused = false;
				} else {
					SoundEngine.sharedEngine().playSound(CCDirector.theApp,
							R.raw.menu_music, true);
					SoundEngine.sharedEngine().setSoundVolume(0.3f);
				}
			}
		}
		// commit() writes synchronously and returns a success flag, which is ignored here.
		editor = shared.edit();
		editor.putBoolean("music", isMusicOn);
		editor.commit();
	}

	public void MusicLabel(Object sender) {
	}

	/**
	 * Greys the button, schedules the tint restore, then opens the game's store listing through an
	 * ACTION_VIEW intent that the system resolves.
	 */
	public void RateUsLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		rateusMenuItem.setColor(ccColor3B.ccGRAY);
		rateusMenuItem.runAction(CCSequence.actions(
				CCDelayTime.action(0.1f),
				CCCallFuncN.action(this, "ColorForRateUs")));
		uri = Uri
				.parse("https://play.google.com/store/apps/details?id=galsavio.game_helicopter");
		intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		CCDirector.sharedDirector().getActivity().startActivity(intent);
	}

	/**
	 * Same flip transition as the difficulty handlers but adds a Settings layer; menuSelection is
	 * left unchanged.
	 */
	public void SettingsLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		settingsMenuItem.setColor(ccColor3B.ccGRAY);
		scene.addChild(new Settings());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * The click is played, or not, based on the value from before this tap. For example, if sound
	 * started on, the first tap moves to index 1, sets isSoundOn false, and saves it.
	 */
	public void Sound(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		soundToggle = (CCMenuItemToggle) sender;
		// With soundOnOff true index 0 is the "on" image; otherwise the mapping is reversed.
		if (soundOnOff) {
			if (soundToggle.selectedIndex() == 1) {
				isSoundOn = false;
			} else if (soundToggle.selectedIndex() == 0) {
				isSoundOn = true;
			}
		} else {
			if (soundToggle.selectedIndex() == 0) {
				isSoundOn = false;
			} else if (soundToggle.selectedIndex() == 1) {
				isSoundOn = true;
			}
		}
		// Only the flag and the preference change here; no engine call is made.
		editor = shared.edit();
		editor.putBoolean("sound", isSoundOn);
		editor.commit();
	}

	/**
	 * Selector of the toggle's inner items; taps are handled by Sound().
	 */
	public void SoundLabel(Object sender) {
	}

	/**
	 * Selector of the timer header; tapping it runs nothing.
	 */
	public void TimeIntervalLabel(Object sender) {
	}

	/**
	 * Same flow as the classic handlers with selection 4, timer easy.
	 */
	public void TimerEasyLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		menuSelection = 4;
		menuIntroAddValue = 1;
		timerEasyMenuItem.setColor(ccColor3B.ccGRAY);
		scene.addChild(new MenuMain());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Same flow with selection 6, timer hard.
	 */
	public void TimerHardLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		menuSelection = 6;
		menuIntroAddValue = 1;
		timerHardMenuItem.setColor(ccColor3B.ccGRAY);
		scene.addChild(new MenuMain());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Same flow with selection 5, timer medium.
	 */
	public void TimerMediumLabel(Object sender) {
		if (isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
		menuSelection = 5;
		menuIntroAddValue = 1;
		timerMediumMenuItem.setColor(ccColor3B.ccGRAY);
		scene.addChild(new MenuMain());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}

}
