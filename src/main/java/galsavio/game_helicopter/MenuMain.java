package galsavio.game_helicopter;

import android.database.Cursor;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFlipXTransition;
import org.cocos2d.types.ccColor3B;

/**
 * Background and gun choice before a game, the chosen ones tinted. Play reads the lowest stored
 * score of the mode, which GameOver compares against, then loads the game.
 */
public class MenuMain extends CCLayer {
	/** Background bg_1 to bg_3 and gun riffel_1 to riffel_3, 0 to 2 each. */
	static int selectedValue, riffelValue;
	/** The lowest stored score of the mode and its row; both 0 when nothing is stored. */
	static int lowScore, rowId;
	/**
	 * Null until the first Play, which replaces it each time.
	 */
	static GameDatabase database;

	CCScene scene;
	CCMenuItemSprite[] backgrounds = new CCMenuItemSprite[3];
	CCMenuItemSprite[] riffels = new CCMenuItemSprite[3];

	MenuMain() {
		// Marks the background and gun choice as the current screen for MainActivity.
		MainActivity.currentState = Define.MAIN_MENU;
		scene = CCScene.node();

		CCSprite backGround = CCSprite.sprite("settings_bg.jpg");
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		// Stretches the image to the screen on each axis. For example, a 240x400 image on 480x800
		// gets a scale of 2 and 2.
		backGround.setScaleX(Define.SCREEN_WIDTH / backGround.getContentSize().width);
		backGround.setScaleY(Define.SCREEN_HEIGHT / backGround.getContentSize().height);
		addChild(backGround, -10);

		CCMenu menu = CCMenu.menu();
		for (int i = 0; i < 3; i++) {
			// Items sit at quarters of the width: 120, 240 and 360 on a 480-wide screen. The
			// background images are shown at a fifth of their size.
			backgrounds[i] = item("bg_" + (i + 1) + ".jpg", "BackgroundLabel", i, 0.2f,
					Define.SCREEN_WIDTH * (i + 1) / 4.0f, Define.SCREEN_HEIGHT * 0.7f);
			riffels[i] = item("riffel_" + (i + 1) + ".png", "RiffelLabel", i, 1.0f,
					Define.SCREEN_WIDTH * (i + 1) / 4.0f, Define.SCREEN_HEIGHT * 0.4f);
			menu.addChild(backgrounds[i]);
			menu.addChild(riffels[i]);
		}
		// Added after the six choices, so Play is child 6 of the menu. GameRun.tapPlay finds it
		// there.
		menu.addChild(item("play.png", "PlayLabel", 0, 1.0f, Define.SCREEN_WIDTH / 2.0f,
				Define.SCREEN_HEIGHT * 0.175f));
		menu.setPosition(0, 0);
		addChild(menu, 0);
		// Runs only after both arrays are full, since tint reads every slot.
		tint();
	}

	/**
	 * The same sprite is used for the normal and selected state. The tag carries the 0 to 2 value
	 * that the handlers read back.
	 */
	private CCMenuItemSprite item(String image, String selector, int value, float scale, float x,
			float y) {
		CCSprite sprite = CCSprite.sprite(image);
		CCMenuItemSprite item = CCMenuItemSprite.item(sprite, sprite, this, selector);
		item.setTag(value);
		item.setScaleX(scale * Define.SCALE_X);
		item.setScaleY(scale * Define.SCALE_Y);
		item.setPosition(x, y);
		return item;
	}

	/** Grays the chosen background and gun, as MenuIntro grays a pressed item. */
	private void tint() {
		for (int i = 0; i < 3; i++) {
			backgrounds[i].setColor(i == selectedValue ? ccColor3B.ccGRAY : ccColor3B.ccWHITE);
			riffels[i].setColor(i == riffelValue ? ccColor3B.ccGRAY : ccColor3B.ccWHITE);
		}
	}

	private void click() {
		if (MenuIntro.isSoundOn) {
			SoundEngine.sharedEngine().playEffect(
					CCDirector.sharedDirector().getActivity(), R.raw.sound_click);
		}
	}

	public void BackgroundLabel(Object sender) {
		click();
		// The tag is the loop index from the constructor, so the value stays within 0 to 2.
		selectedValue = ((CCMenuItemSprite) sender).getTag();
		tint();
	}

	public void RiffelLabel(Object sender) {
		click();
		riffelValue = ((CCMenuItemSprite) sender).getTag();
		tint();
	}

	public void PlayLabel(Object sender) {
		click();
		// The helper's table follows MenuIntro.menuSelection; Riffel and GameOver use it too.
		database = new GameDatabase(CCDirector.sharedDirector().getActivity());
		database.openDatabase();
		Cursor records = database.getAllRecords();
		// The query sorts by score, so the first row holds the lowest one.
		if (records.moveToFirst()) {
			// Column 0 is taken as the row id and column 2 as the score.
			rowId = records.getInt(0);
			lowScore = records.getInt(2);
		} else {
			rowId = 0;
			lowScore = 0;
		}
		// Closed before the scene changes, as nothing reads the cursor later.
		records.close();
		database.closeDatabase();
		scene.addChild(new Loading());
		scene = CCFlipXTransition.transition(0.5f, scene, 0);
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
