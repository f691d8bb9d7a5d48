/*
 * Builds the end-of-round results screen as a cocos2d layer. The constructor sets activity ad
 * flags, may request a completion interstitial when the score reaches 200, lays out a column of
 * rows from top to bottom, and saves the score to the database. Each row reads counters from Game
 * when MenuIntro.menuSelection is 1 to 3 and from TimeIntervalGame when it is 4 to 6, taking those
 * static values as they stand when the layer is built. The fields sprite, size, sheet and the
 * animation objects are reused row after row, and the last sprite built, the play-again button, is
 * what ccTouchesEnded tests taps against. A tap on it puts a Loading layer into the scene field
 * and switches to that scene with a transition chosen by mode.
 */
package galsavio.game_helicopter;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFlipXTransition;
import org.cocos2d.transitions.CCMoveInRTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameOver extends CCLayer {

	/**
	 * Animation objects for the strip rows. Each of the three strip sections reassigns them, so
	 * after construction they refer to the red strip's animation.
	 */
	protected CCAnimate deathAnimate;
	protected CCRepeatForever repeat;
	protected CCAnimation deathAnimation;
	/**
	 * Nine frames cut from blue_strip.png. The combo and red lists below hold the same for their
	 * own sheets, and all three are cleared when the play-again button is tapped.
	 */
	ArrayList displayAnimFramesBlue = new ArrayList();
	CCSpriteFrame frame;
	/**
	 * Holds the window size until the first strip is added, then the sheet content size of 1024 by
	 * 64 that is used to cut frames.
	 */
	CGSize size;
    CCSprite sprite;
    CCLabel titleLabel;
    /**
     * Empty scene made in the constructor. It only gets content on a play-again tap, when a
     * Loading layer is added and the scene is wrapped in a transition.
     */
    CCScene scene;
    CCSpriteSheet sheet;
    ArrayList displayAnimFramesCombo = new ArrayList();   
   
    ArrayList displayAnimFramesRed = new ArrayList(); 
    
	GameOver()
	{
    	((MainActivity) CCDirector.sharedDirector().getActivity()).interstitialRunning = true;
        ((MainActivity) CCDirector.sharedDirector().getActivity()).gameInterStitialRunning = true;
        ((MainActivity) CCDirector.sharedDirector().getActivity()).showBanner();  

        // The threshold check uses the counters of the mode being played: Game for selections 1 to
        // 3, and TimeIntervalGame for any other selection because this is a plain else. A score of
        // exactly 200 already qualifies.
        if (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
        {
        	 if(Game.score >= 200)
        	 {
        		 GameCompletionInterStitial();
        	 }
        }
        else
        {
        	 if(TimeIntervalGame.score >= 200)
        	 {
        		 GameCompletionInterStitial();
        	 }
        }
	    
		// With music on, the sound engine's volume is lowered to 0.3 for this screen; with music
		// off it is left as it is.
		if (MenuIntro.isMusicOn == true) {
			SoundEngine.sharedEngine().setSoundVolume(0.3f);
		}
		
		scene = CCScene.node();
		
		size = CCDirector.sharedDirector().winSize();
		
		// The activity reads currentState as GAME_OVER while this screen is showing.
		MainActivity.currentState = Define.GAME_OVER;
		sprite = CCSprite.sprite("settings_bg.jpg");
		sprite.setPosition(0.0f, 0.0f);
		sprite.setAnchorPoint(0.0f, 0.0f);
		sprite.setScaleX(0.9375f);
		sprite.setScaleY(0.78125f);
		// The scale that sticks is screen size divided by texture size, so with the bottom-left
		// anchor at the origin the background covers the whole window at any resolution.
		sprite.setScaleX(Define.SCREEN_WIDTH / sprite.getContentSize().getWidth());
		sprite.setScaleY(Define.SCREEN_HEIGHT / sprite.getContentSize().getHeight());
		addChild(sprite,-10);
		
		
		sprite = CCSprite.sprite("transparent_bg.png");

		// The panel is scaled to 0.6836 of its texture times the device scale, and centred using
		// the window size read above.
		sprite.setScaleX(0.6836f*Define.SCALE_X);
		sprite.setScaleY(0.6836f*Define.SCALE_Y);
		sprite.setPosition(CGPoint.ccp((size.width) / 2f, (size.height) / 2f));
		addChild(sprite,0);
		
		// Layout cursor: it starts 300 scaled units above the vertical centre and drops 75 units
		// per row, then 100 before the button. With SCALE_Y = 1 and a 960-high screen, the title
		// sits at 780, the strips at 705, 630 and 555, the saucer at 480, bullets at 405, score at
		// 330 and the button at 230.
		float pos=Define.SCREEN_HEIGHT/2f+300*Define.SCALE_Y;
		
		
		
		// Each text is drawn twice: a grey shadow and the coloured label slightly offset above it
		titleLabel = CCLabel.makeLabel("Game Over", "fonts/showg.ttf",50*Define.SCALE_X);
		titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
		titleLabel.setPosition(Define.SCREEN_WIDTH/2f,pos);
		addChild(titleLabel);
		
		titleLabel = CCLabel.makeLabel("Game Over", "fonts/showg.ttf",50*Define.SCALE_X);
		titleLabel.setColor(ccColor3B.ccRED);
		titleLabel.setPosition(Define.SCREEN_WIDTH/2f+2*Define.SCALE_X,2*Define.SCALE_Y+pos);
		addChild(titleLabel);
		
		 pos=pos-75*Define.SCALE_Y;
		sheet = CCSpriteSheet.spriteSheet("blue_strip.png");
        // Content size is forced to 1024 by 64, so the frame grid below is computed from these
        // numbers rather than from the texture's own size.
        sheet.setContentSize(1024,64);
        addChild(sheet);
	  
        size = sheet.getContentSize();
            
        // The first frame, about 113.8 by 64 pixels (1024/9 by 64), is the sprite's starting
        // image. The sprite is added to the sheet, so it is drawn in the sheet's batch.
        sprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0.0f, 0.0f, size.width/9f, size.height/1f));
        sheet.addChild(sprite, 1);
        // Anchored at its right-middle point on the screen's centre line and flipped horizontally,
        // the icon sits just left of centre, while the count labels start 20 units right of it.
        sprite.setAnchorPoint(1.0f, 0.5f);
        sprite.setTag(0);  
        sprite.setPosition(Define.SCREEN_WIDTH/2f,pos);
        sprite.setVisible(true);
        sprite.setFlipX(true);
        sprite.setScaleX(Define.SCALE_X);
        sprite.setScaleY(Define.SCALE_Y);
        // One row, since i only takes 0, of nine columns. Frame j starts at x = j*1024/9, so j = 8
        // starts near 910.2 and ends at 1024.
        for (int i = 0; i < 1; i++) 
        {
			for (int j = 0; j < 9; j++) 
		    {	
				frame = CCSpriteFrame.frame(sheet.getTexture(),CGRect.make((j * size.width /9f),(i*size.height/1f),(size.width/9f),(size.height/1f)),CGPoint.ccp(0.0f, 0.0f));				
				displayAnimFramesBlue.add(frame);
			}
        }
		// A 0.3 second CCAnimate over nine frames shows each frame for about 0.033 seconds.
		// restoreOriginalFrame is true, so the sprite returns to frame 0 at the end of each pass.
		deathAnimation = CCAnimation.animation("Death", 0.0f, displayAnimFramesBlue);
		deathAnimate = CCAnimate.action(0.3f,deathAnimation , true);
		// The looping action and a one-shot copy are both started on the same sprite.
		repeat = CCRepeatForever.action(deathAnimate);
		sprite.runAction(repeat);
		sprite.runAction(deathAnimate.copy());
		// Blue hits count 20 points each, so 4 hits read " :: 4(80)". With a selection outside 1
		// to 6 neither branch runs, and the row shows only its icon.
		if (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
		{
			titleLabel = CCLabel.makeLabel(" :: "+Game.blueHel+"("+(20*Game.blueHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+Game.blueHel+"("+(20*Game.blueHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
		if (MenuIntro.menuSelection == 4 || MenuIntro.menuSelection == 5 || MenuIntro.menuSelection == 6)
		{
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.blueHel+"("+(20*TimeIntervalGame.blueHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.blueHel+"("+(20*TimeIntervalGame.blueHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
     
//Combo
        pos=pos-75*Define.SCALE_Y;
		// Same strip construction as the blue row, from combo_strip.png into
		// displayAnimFramesCombo.
		sheet = CCSpriteSheet.spriteSheet("combo_strip.png");
        sheet.setContentSize(1024,64);
        addChild(sheet);
	  
        size = sheet.getContentSize();
            
        sprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0.0f, 0.0f, size.width/9f, size.height/1f));
        sheet.addChild(sprite, 1);
        sprite.setAnchorPoint(1.0f, 0.5f);
        sprite.setTag(0);  
        sprite.setPosition(Define.SCREEN_WIDTH/2f,pos);
        sprite.setVisible(true);
        sprite.setFlipX(true);
        sprite.setScaleX(Define.SCALE_X);
        sprite.setScaleY(Define.SCALE_Y);
        for (int i = 0; i < 1; i++) 
        {
			for (int j = 0; j < 9; j++) 
		    {	
				frame = CCSpriteFrame.frame(sheet.getTexture(),CGRect.make((j * size.width /9f),(i*size.height/1f),(size.width/9f),(size.height/1f)),CGPoint.ccp(0.0f, 0.0f));				
				displayAnimFramesCombo.add(frame);
			}
        }
		deathAnimation = CCAnimation.animation("Death", 0.0f, displayAnimFramesCombo);
		deathAnimate = CCAnimate.action(0.3f,deathAnimation , true);
		repeat = CCRepeatForever.action(deathAnimate);
		sprite.runAction(repeat);
		sprite.runAction(deathAnimate.copy());
		// Combo hits are worth 10 each, so 3 shows as " :: 3(30)".
		if (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
		{
			titleLabel = CCLabel.makeLabel(" :: "+Game.comboHel+"("+(10*Game.comboHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+Game.comboHel+"("+(10*Game.comboHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
		if (MenuIntro.menuSelection == 4 || MenuIntro.menuSelection == 5 || MenuIntro.menuSelection == 6)
		{
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.comboHel+"("+(10*TimeIntervalGame.comboHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.comboHel+"("+(10*TimeIntervalGame.comboHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
		
        //Red
        pos=pos-75*Define.SCALE_Y;
		// Same construction again, for red_strip.png into displayAnimFramesRed.
		sheet = CCSpriteSheet.spriteSheet("red_strip.png");
        sheet.setContentSize(1024,64);
        addChild(sheet);
	  
        size = sheet.getContentSize();
            
        sprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0.0f, 0.0f, size.width/9f, size.height/1f));
        sheet.addChild(sprite, 1);
        sprite.setAnchorPoint(1.0f, 0.5f);
        sprite.setTag(0);  
        sprite.setPosition(Define.SCREEN_WIDTH/2f,pos);
        sprite.setVisible(true);
        sprite.setFlipX(true);
        sprite.setScaleX(Define.SCALE_X);
        sprite.setScaleY(Define.SCALE_Y);
        for (int i = 0; i < 1; i++) 
        {
			for (int j = 0; j < 9; j++) 
		    {	
				frame = CCSpriteFrame.frame(sheet.getTexture(),CGRect.make((j * size.width /9f),(i*size.height/1f),(size.width/9f),(size.height/1f)),CGPoint.ccp(0.0f, 0.0f));				
				displayAnimFramesRed.add(frame);
			}
        }
		deathAnimation = CCAnimation.animation("Death", 0.0f, displayAnimFramesRed);
		deathAnimate = CCAnimate.action(0.3f,deathAnimation , true);
		repeat = CCRepeatForever.action(deathAnimate);
		sprite.runAction(repeat);
		sprite.runAction(deathAnimate.copy());
		// Red hits are worth 30 each, so 2 shows as " :: 2(60)".
		if (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
		{
			titleLabel = CCLabel.makeLabel(" :: "+Game.redHel+"("+(30*Game.redHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+Game.redHel+"("+(30*Game.redHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
		if (MenuIntro.menuSelection == 4 || MenuIntro.menuSelection == 5 || MenuIntro.menuSelection == 6)
		{
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.redHel+"("+(30*TimeIntervalGame.redHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.redHel+"("+(30*TimeIntervalGame.redHel)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}


		
		pos=pos-75*Define.SCALE_Y;
		// The saucer keeps its default anchor, so it is centred 50 units left of the screen
		// centre, on the same row as the ship-hit labels.
		sprite= CCSprite.sprite("saucer.png");
		sprite.setScaleX(Define.SCALE_X);
		sprite.setScaleY(Define.SCALE_Y);
		sprite.setPosition(Define.SCREEN_WIDTH/2f-50*Define.SCALE_X,pos);
		addChild(sprite);
		
		if (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
		{
			// Ship hits are shown at -100 each. For example, 2 shows as " :: 2(-200)".
			titleLabel = CCLabel.makeLabel(" :: "+Game.shipHits+"("+(-100*Game.shipHits)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+Game.shipHits+"("+(-100*Game.shipHits)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
		if (MenuIntro.menuSelection == 4 || MenuIntro.menuSelection == 5 || MenuIntro.menuSelection == 6)
		{
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.shipHits+"("+(-100*TimeIntervalGame.shipHits)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+20*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel(" :: "+TimeIntervalGame.shipHits+"("+(-100*TimeIntervalGame.shipHits)+")", "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/2f+22*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}

		pos=pos-75*Define.SCALE_Y;
		// Bullets and score rows only exist for selections 1 to 6. The extra 75-unit step between
		// them is inside each branch, so with any other selection the button ends up one row
		// higher.
		if (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
		{
		
			titleLabel = CCLabel.makeLabel("Bullets :: "+Game.totalBullets, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+18*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel("Bullets :: "+Game.totalBullets, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+20*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
			
			pos=pos-75*Define.SCALE_Y;
			
			// Starts 35 scaled units further right than the Bullets label on the row above.
			titleLabel = CCLabel.makeLabel("Score :: "+Game.score, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+53*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel("Score :: "+Game.score, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+55*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
		if (MenuIntro.menuSelection == 4 || MenuIntro.menuSelection == 5 || MenuIntro.menuSelection == 6)
		{
		
			titleLabel = CCLabel.makeLabel("Bullets :: "+TimeIntervalGame.totalBullets, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+18*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel("Bullets :: "+TimeIntervalGame.totalBullets, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+20*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
			 
			pos=pos-75*Define.SCALE_Y;
			
			titleLabel = CCLabel.makeLabel("Score :: "+TimeIntervalGame.score, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+53*Define.SCALE_X,pos);
			addChild(titleLabel);
			
			titleLabel = CCLabel.makeLabel("Score :: "+TimeIntervalGame.score, "fonts/showg.ttf",30*Define.SCALE_X);
			titleLabel.setColor(ccColor3B.ccWHITE);
			titleLabel.setAnchorPoint(0.0f, 0.5f);
			titleLabel.setPosition(Define.SCREEN_WIDTH/4f+55*Define.SCALE_X,2*Define.SCALE_Y+pos);
			addChild(titleLabel);
		}
		
		pos=pos-100*Define.SCALE_Y;
		sprite= CCSprite.sprite("play_again.png");
		sprite.setScaleX(Define.SCALE_X);
		sprite.setScaleY(Define.SCALE_Y);
		sprite.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH/2f,pos));
		addChild(sprite);

		
		// Enables ccTouchesEnded for this layer; without it the play-again button never reacts.
		setIsTouchEnabled(true);
		

		
		// A zero score is never saved. When MenuMain.lowScore is 0 a "playerone" entry is
		// inserted; otherwise the record at MenuMain.rowId is overwritten only if the new score is
		// strictly higher. Example: with lowScore 150, a score of 150 writes nothing and a score
		// of 151 updates the record.
		if( (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
			&& Game.score != 0)
		{
		if(MenuMain.lowScore == 0 )
		{
			// Each write opens and closes the database around its single call.
			MenuMain.database.openDatabase();
			MenuMain.database.insertValues("playerone", Game.score);
			MenuMain.database.closeDatabase();
		}
		else if(Game.score > MenuMain.lowScore)
		{

			MenuMain.database.openDatabase();
    		MenuMain.database.updateRecord(""+MenuMain.rowId,"playerone", ""+Game.score);
			MenuMain.database.closeDatabase();

		
		}
		}
		
		// Same rule for the timed modes, writing the "playeronetimeinterval" entry but comparing
		// against the same MenuMain.lowScore and rowId.
		if( (MenuIntro.menuSelection == 4 || MenuIntro.menuSelection == 5 || MenuIntro.menuSelection == 6)
				&& TimeIntervalGame.score != 0)
			{
			if(MenuMain.lowScore == 0 )
			{
				MenuMain.database.openDatabase();
				MenuMain.database.insertValues("playeronetimeinterval", TimeIntervalGame.score);
				MenuMain.database.closeDatabase();
			}
			else if(TimeIntervalGame.score > MenuMain.lowScore)
			{

				MenuMain.database.openDatabase();
	    		MenuMain.database.updateRecord(""+MenuMain.rowId,"playeronetimeinterval", ""+TimeIntervalGame.score);
				MenuMain.database.closeDatabase();

			
			}
			}

		
		
	}
	
	/**
	 * Called from the constructor when the current mode's score is at least 200.
	 */
	public void GameCompletionInterStitial()
    {
         // When adDisplayed is false, the check and show run inside runOnUiThread. When it is
         // already true, the flag is cleared and displayGameInterstitial is called directly on the
         // current thread.
         if (!((MainActivity) CCDirector.sharedDirector().getActivity()).adDisplayed)
         {
             ((MainActivity) CCDirector.sharedDirector().getActivity())
                     .runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             // If gameInterstitial.a() returns true, b() is called and adDisplayed
                             // is set; otherwise displayGameInterstitial is called. The last
                             // statement then sets adDisplayed to false on both paths.
                             if (((MainActivity) CCDirector.sharedDirector().getActivity()).gameInterstitial.a()) {
                                 ((MainActivity) CCDirector.sharedDirector().getActivity()).gameInterstitial.b();
                                 ((MainActivity) CCDirector.sharedDirector().getActivity()).adDisplayed = true;
                             } else {
                                 ((MainActivity) CCDirector.sharedDirector().getActivity()).adDisplayed = false;
                                 ((MainActivity) CCDirector.sharedDirector().getActivity()).displayGameInterstitial();
                             }
                             ((MainActivity) CCDirector.sharedDirector().getActivity()).adDisplayed = false;
                         }
                     });
         }
         else
         {
             ((MainActivity) CCDirector.sharedDirector().getActivity()).adDisplayed = false;
             ((MainActivity) CCDirector.sharedDirector().getActivity()).displayGameInterstitial();
         }

    }
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {

		// Android reports touch y measured from the top of the view; convertToGL turns it into the
		// bottom-left origin that the bounding box uses.
		CGPoint point = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		

	// The field sprite was last assigned the play_again.png sprite, so only taps inside that
	// button's box start a new round. Any sprite assigned to it later in the constructor would
	// become the tap target instead.
	if (sprite.getBoundingBox().contains(point.x, point.y))
	{
		// Both mode branches grey the button, play the click if sound is on, drop the frame lists
		// and add a Loading layer to the scene. They differ only in the transition: a 0.5 second
		// flip for 1 to 3 and a 0.3 second slide-in from the right for 4 to 6.
		if (MenuIntro.menuSelection == 1 || MenuIntro.menuSelection == 2 || MenuIntro.menuSelection == 3)
		{
			sprite.setColor(ccColor3B.ccGRAY);
			if (MenuIntro.isSoundOn == true) {
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.menu_click);
			}	

			displayAnimFramesBlue.clear();
			displayAnimFramesCombo.clear();
			displayAnimFramesRed.clear();
			
			// The field scene is then replaced by the transition that wraps it, so the Loading
			// layer is what remains once the transition ends.
			scene.addChild(new Loading());
			
			scene = CCFlipXTransition.transition(0.5f, scene, 0);
			
			CCDirector.sharedDirector().replaceScene(scene);
		}
		if (MenuIntro.menuSelection == 4 || MenuIntro.menuSelection == 5 || MenuIntro.menuSelection == 6)
		{
			sprite.setColor(ccColor3B.ccGRAY);
			if (MenuIntro.isSoundOn == true) {
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.menu_click);
			}	
			displayAnimFramesBlue.clear();
			displayAnimFramesCombo.clear();
			displayAnimFramesRed.clear();
			
			scene.addChild(new Loading());
			
			scene = CCMoveInRTransition.transition(0.3f, scene);
			
			CCDirector.sharedDirector().replaceScene(scene);
		}

	}
	
	// Taps outside the button, and taps with a selection outside 1 to 6, change nothing here; the
	// event is always passed on to the superclass.
	return super.ccTouchesEnded(event);

	}

}
