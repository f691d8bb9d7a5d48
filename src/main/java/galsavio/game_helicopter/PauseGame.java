/*
 * Builds the pause screen that sits over the running game and handles taps on its two buttons. The
 * constructor lays out a full-screen backdrop, a board, a shadowed title, a resume button with a
 * helicopter above it and an exit button, then turns on touches. Tapping resume restores
 * GAME_PLAY, pops this scene and hides the banner. Tapping exit queues the interstitial on the UI
 * thread and replaces the game with the main menu inside the scene made at construction.
 */
package galsavio.game_helicopter;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFlipXTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Pause overlay layer: shows a board with a resume button and an exit button, and sets
 * MainActivity.currentState to GAME_PAUSE while it is up.
 */
public class PauseGame extends CCLayer
{	
	/**
	 * Created empty in the constructor; it only receives the menu layer when exit is tapped.
	 */
	CCScene scene;
	CCLabel pauseLabel;					
	/**
	 * Reassigned for each image, so after the constructor it holds the resume sprite that
	 * ccTouchesEnded hit-tests; assigning it again after the resume sprite would move the resume
	 * hit area.
	 */
	CCSprite backGround;
	CCSprite exit;
	
	PauseGame()
	{
		// Show BANNER
		((MainActivity) CCDirector.sharedDirector().getActivity()).showBanner();
		
		// VOLUME
		if(MenuIntro.isMusicOn)
			SoundEngine.sharedEngine().setSoundVolume(0.3f);
		// Resuming sets the state back to GAME_PLAY.
		MainActivity.currentState = Define.GAME_PAUSE;
		
		// WINSIZE
		CGSize size = CCDirector.sharedDirector().winSize();
		
		// SCENE
		scene = CCScene.node();
					
		// BACKGROUND
		backGround = CCSprite.sprite("settings_bg.jpg");
		backGround.setPosition(0.0f,0.0f);
		backGround.setAnchorPoint(0, 0);
		backGround.setScaleX(0.9375f);
		backGround.setScaleY(0.78125f);
		// Stretches the image to fill the screen exactly, e.g. a 480-wide image on an 800-wide
		// screen gets 800/480 ≈ 1.67.
		backGround.setScaleX(Define.SCREEN_WIDTH/backGround.getContentSize().getWidth());
		backGround.setScaleY(Define.SCREEN_HEIGHT/backGround.getContentSize().getHeight());
		addChild(backGround,-10);


		// pause board
		backGround = CCSprite.sprite("transparent_bg.png");
		backGround.setScaleX(Define.SCALE_X * 0.6836f);
		backGround.setScaleY(Define.SCALE_Y * 0.4883f);
		backGround.setPosition(CGPoint.ccp(size.width/2,size.height/2));
		addChild(backGround,0);
		
		// pause game
		float pauseGameHeight = Define.SCREEN_HEIGHT/2 + 140 * Define.SCALE_Y;
		// This dark copy is added first, so the white copy drawn on top 2 scaled units right and
		// up leaves it showing as a shadow.
		pauseLabel = CCLabel.makeLabel("PAUSED", "fonts/showg.ttf", 50 * Define.SCALE_X);							
		pauseLabel.setColor(ccColor3B.ccc3(60,60,60));
		pauseLabel.setPosition(Define.SCREEN_WIDTH/2,pauseGameHeight);
		addChild(pauseLabel);
			
		// pause gameShadow
		pauseLabel = CCLabel.makeLabel("PAUSED", "fonts/showg.ttf", 50 * Define.SCALE_X);							
		pauseLabel.setColor(ccColor3B.ccWHITE);
		pauseLabel.setPosition(Define.SCREEN_WIDTH/2 + 2 * Define.SCALE_X,pauseGameHeight + 2 * Define.SCALE_Y);
		addChild(pauseLabel);
		
		// resume
		float resumeHeight = pauseGameHeight - 170 * Define.SCALE_Y;
		backGround = CCSprite.sprite("resume.png");
		backGround.setPosition(Define.SCREEN_WIDTH/2,resumeHeight);
		backGround.setScaleX(Define.SCALE_X);
		backGround.setScaleY(Define.SCALE_Y);
		addChild(backGround);
		
		// HELICOPTER
		HelicopterForPauseState heli = new HelicopterForPauseState(CGPoint.ccp(Define.SCREEN_WIDTH/2,resumeHeight + 75*Define.SCALE_Y),1);
		addChild(heli);
		
		// exit
		exit = CCSprite.sprite("exit.png");
		exit.setScaleX(Define.SCALE_X);
		exit.setScaleY(Define.SCALE_Y);
		// backGround is the resume sprite here, so exit sits one scaled resume height plus 30
		// below it; e.g. y 300, height 80, SCALE_Y 1 gives 190.
		float exitHeight = backGround.getPosition().y - backGround.getContentSize().getHeight()*Define.SCALE_Y -  30* Define.SCALE_Y;	
		exit.setPosition(Define.SCREEN_WIDTH/2,exitHeight);
		addChild(exit);
		
		// OTHERS
    	this.setIsTouchEnabled(true);
	}

	@Override
    public boolean ccTouchesEnded(MotionEvent event) {
		// convertToGL flips the touch from Android's top-left origin to the bottom-left origin
		// used by the bounding boxes.
		CGPoint point =  CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		
		 if(backGround.getBoundingBox().contains(point.x, point.y))
		    {
			 backGround.setColor(ccColor3B.ccGRAY);
			 
			    // SOUND
			    if(MenuIntro.isSoundOn)
				   SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.music_bullet_shoot);			 
				 
				 // The state is restored before popScene so the game layer sees GAME_PLAY once it
				 // runs again.
				 MainActivity.currentState = Define.GAME_PLAY;
			    CCDirector.sharedDirector().popScene();
			    
			    // Hide the banner
			    ((MainActivity) CCDirector.sharedDirector().getActivity()).hideBanner();
		    }
		 
		 // MAIN MENU
		 if(exit.getBoundingBox().contains(point.x, point.y))
		    {
			 exit.setColor(ccColor3B.ccGRAY);
			 
			 // SOUND
			 if(MenuIntro.isSoundOn)
				 SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.music_bullet_shoot);
			 
			 //SHOW ADVERTISEMENT
			 ((MainActivity) CCDirector.sharedDirector().getActivity()).interstitialRunning = true;
			    
			 ((MainActivity) CCDirector.sharedDirector().getActivity()).runOnUiThread(new Runnable()
			 {
	  		      public void run() 
	  		      {
	  		    	  if(((MainActivity) CCDirector.sharedDirector().getActivity()).interstitial.a())
	  		    	  {
	  		    		((MainActivity) CCDirector.sharedDirector().getActivity()).interstitial.b();
	  		    	  }
	  		      }
			 });

	    		// The menu goes into the scene kept from the constructor, which is then wrapped in
	    		// a half-second flip transition.
	    		scene.addChild(new MenuIntro());
	    		scene = CCFlipXTransition.transition(0.5f,scene,0);
	    		// The paused game below goes too.
	    		CCDirector.sharedDirector().popScene();
	    		CCDirector.sharedDirector().replaceScene(scene);						
		    }
		return super.ccTouchesEnded(event);
    } 
	
}
