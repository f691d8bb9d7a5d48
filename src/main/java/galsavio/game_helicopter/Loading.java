/*
 * Shows a loading screen for five seconds and then replaces it with a game scene. The constructor
 * posts the interstitial check to the Android UI thread and sets the loading state. It then lays
 * out a background, a title sprite, two labels and a progress bar, and starts a sequence on the
 * label: MemoryCleanUp at once, a 5 second delay, then Show. Show puts a Game or TimeIntervalGame
 * layer into the scene built here and hands it to the director behind a transition.
 */
package galsavio.game_helicopter;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCProgressFromTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFlipXTransition;
import org.cocos2d.transitions.CCMoveInRTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class Loading extends CCLayer{
	
	/**
	 * Empty scene created by the constructor. Show adds the game layer to it, then reassigns this
	 * field to the transition that wraps it.
	 */
	CCScene 		scene;
	CCSprite 		backGround;
	CCSprite 		white;
	CCLabel			loading;
	CCProgressTimer progressBar;
	CCProgressFromTo pro;
	
	Loading() {
		
		((MainActivity) CCDirector.sharedDirector().getActivity())
		.runOnUiThread(new Runnable() {
			
			// This may run later on the UI thread, so adDisplayed can still hold its previous
			// value while the rest of the constructor runs.
			@Override
			public void run() {
				// Show the game interstitial if it is ready
				if (((MainActivity) CCDirector.sharedDirector().getActivity()).gameInterstitial.a() == true)
				  {
					((MainActivity) CCDirector.sharedDirector().getActivity()).gameInterstitial.b();
					((MainActivity) CCDirector.sharedDirector().getActivity()).adDisplayed = true;
				  }
				else
					((MainActivity) CCDirector.sharedDirector().getActivity()).adDisplayed = false;
			}
		});
		
		// Marks the app state as loading for MainActivity.
		MainActivity.currentState = Define.GAME_LOADING;
		
		this.setIsTouchEnabled(true);
		scene= CCScene.node();
		
		backGround = CCSprite.sprite("settings_bg.jpg");
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		backGround.setScaleX(0.9375f);
		backGround.setScaleY(0.78125f);
		// These two scales are applied last, so the image is stretched to exactly the screen size
		// from its bottom-left anchor.
		backGround.setScaleX(Define.SCREEN_WIDTH  /backGround.getContentSize().width);
		backGround.setScaleY(Define.SCREEN_HEIGHT /backGround.getContentSize().height);
		addChild(backGround, -10);

		// The field is reused, so afterwards it refers to this sprite rather than the background.
		backGround = CCSprite.sprite("shoot.png");
		backGround.setScaleX(1.1f * Define.SCALE_X);
		backGround.setScaleY(Define.SCALE_Y);
		// Centred horizontally, nudged 6 scaled units right, and raised SCREEN_HEIGHT/3.8 above
		// the middle. On an 800-high screen that is about 210 above centre.
		backGround.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH/2 + 6*Define.SCALE_X, Define.SCREEN_HEIGHT/2 + Define.SCREEN_HEIGHT/3.8f));
		addChild(backGround);
		
		loading = CCLabel.makeLabel("Loading..., ", "fonts/showg.ttf", Define.SCALE_X * 30.0f);
		
		this.addChild(loading);
		loading.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2));
		loading.setColor(ccColor3B.ccc3(60, 60, 60));
		
		// A second identical label with its default colour is drawn over the grey one, offset one
		// scaled unit up and right. The field now refers to this label, which also runs the timing
		// sequence.
		loading = CCLabel.makeLabel("Loading..., ", "fonts/showg.ttf", Define.SCALE_X * 30.0f);
		
		this.addChild(loading);
		loading.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH/2 + Define.SCALE_X, Define.SCREEN_HEIGHT/2 + Define.SCALE_Y));

		white = CCSprite.sprite("prog_back.png");
		white.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2 - 50*Define.SCALE_Y));
		white.setScaleX(Define.SCALE_X);
		white.setScaleY(Define.SCALE_Y);
		this.addChild(white);
		
		// Fills from 0 to 100 percent in 4 seconds, a second before Show runs at about 5 seconds.
		pro = CCProgressFromTo.action(4, 0, 100);		
		progressBar = CCProgressTimer.progress("prog_front.png");
		progressBar.setType(2);
		progressBar.setScaleX(Define.SCALE_X);
		progressBar.setScaleY(Define.SCALE_Y);
		progressBar.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2 - 50*Define.SCALE_Y));
		addChild(progressBar);
		progressBar.runAction(pro);
		
		loading.runAction(CCSequence.actions(CCCallFuncN.action(this, "MemoryCleanUp"), CCDelayTime.action(5), CCCallFuncN.action(this, "Show")));
	}
	
	public void MemoryCleanUp(Object sender){
		
		System.gc();
		try {
			this.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A menuSelection of 1, 2 or 3 gives Game with a 0.5 second horizontal flip. Any other value
	 * gives TimeIntervalGame sliding in from the right over 0.3 seconds.
	 */
	public void Show(Object sender){
		if(MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
    	{
    		scene.addChild(new Game());	       
		    scene = CCFlipXTransition.transition(0.5f, scene, 0);
    	}
    	else
    	{
    		scene.addChild(new TimeIntervalGame());	       
		    scene = CCMoveInRTransition.transition(0.3f, scene);
    	}
		// The game scene takes the place of the loading scene.
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
