/*
 * Builds one animated helicopter as a layer. The constructor picks a sprite strip, a flight time
 * and a target point from the helicopter type and MenuIntro.menuSelection. It then slices the
 * strip into frames and at once starts a looping frame animation and a single move across the
 * screen. Types 1 to 4 fly right to beyond the screen edge and are mirrored; types 5 to 8 fly
 * toward the left edge unmirrored. A sound effect plays at creation when MenuIntro.isSoundOn is
 * set.
 */
package galsavio.game_helicopter;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Helicopter extends CCLayer {
	int type;
	protected CCRepeatForever repeat;
	protected CCAnimation deathAnimation;
	CCSpriteSheet sheet;
	CCSprite animSprite;
	ArrayList displayAnimFrames;
	CCMoveTo move;
	CCSpriteFrame frames;
	CGPoint pos ;
	float moveTime ;
	boolean isDied;
	Random rand ;
	protected CCAnimate deathAnimate;

	Helicopter(int rows, int cols,CGPoint pos, int type) {
		displayAnimFrames = new ArrayList();
		this.type = type;
		this.pos = pos ;
		rand = new Random();
		isDied = false ;
		switch (type) {

		case 1:
			sheet = CCSpriteSheet.spriteSheet("blue_strip.png");
			sheet.setContentSize(1024, 64);
			// The cols argument is overwritten with 9 for every handled type, so only the caller's
			// rows value affects slicing.
			cols = 9;
			// Selections 1 and 4 share one time, 2 and 5 share another, and every other value
			// takes the last branch; a smaller moveTime means a faster helicopter.
			if(MenuIntro.menuSelection ==1 || MenuIntro.menuSelection == 4)
				moveTime = 2 ;
			else if(MenuIntro.menuSelection ==2 || MenuIntro.menuSelection == 5)
				moveTime = 1.35f;
			else
				moveTime = 1.35f ;
			// The target lies 170 scaled pixels past the right edge, and the sprite is anchored at
			// its right edge and about 114 scaled pixels wide, so it ends fully off screen; with
			// selection 2 it gets there in 1.35 seconds.
			move = CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+170*Define.SCALE_X, pos.y));

			

			break;
		case 2:
			sheet = CCSpriteSheet.spriteSheet("combo_strip.png");
			sheet.setContentSize(1024, 64);
			cols = 9;
			if(MenuIntro.menuSelection ==1 || MenuIntro.menuSelection == 4)
				moveTime = 1.25f ;
			else if(MenuIntro.menuSelection ==2 || MenuIntro.menuSelection == 5)
				moveTime = 1.25f+0.25f;
			else
				moveTime = 1.25f ;
			move = CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+150*Define.SCALE_X, pos.y));

		
			

			
			break;

		case 3:
			sheet = CCSpriteSheet.spriteSheet("red_strip.png");
			sheet.setContentSize(1024, 64);
			cols = 9;
			if(MenuIntro.menuSelection ==1 || MenuIntro.menuSelection == 4)
				moveTime = 1.50f ;
			else if(MenuIntro.menuSelection ==2 || MenuIntro.menuSelection == 5)
				moveTime = 1.25f+0.25f;
			else
				moveTime = 1.25f ;
			move = CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+150*Define.SCALE_X, pos.y));

			
			

			break;
		case 4:
			sheet = CCSpriteSheet.spriteSheet("blue_strip.png");
			sheet.setContentSize(1024, 64);
			cols = 9;
			if(MenuIntro.menuSelection ==1 || MenuIntro.menuSelection == 4)
				moveTime = 2.0f ;
			else if(MenuIntro.menuSelection ==2 || MenuIntro.menuSelection == 5)
				moveTime = 1.25f+0.20f;
			else
				moveTime = 1.25f ;
			move = CCMoveTo.action(moveTime, CGPoint.ccp(Define.SCREEN_WIDTH+170*Define.SCALE_X, pos.y));
			break;

		case 5:
			sheet = CCSpriteSheet.spriteSheet("combo_strip.png");
			sheet.setContentSize(1024, 64);
			cols = 9;
			if(MenuIntro.menuSelection ==1 || MenuIntro.menuSelection == 4)
				moveTime = 2.0f ;
			else if(MenuIntro.menuSelection ==2 || MenuIntro.menuSelection == 5)
				moveTime = 1+0.75f;
			else
				moveTime = 1.0f ;
			// Types 5, 6 and 8 stop at x 0; with the right-edge anchor the whole sprite then lies
			// left of the screen.
			move = CCMoveTo.action(moveTime, CGPoint.ccp(0, pos.y));
			break;
		case 6:
			sheet = CCSpriteSheet.spriteSheet("red_strip.png");
			sheet.setContentSize(1024, 64);
			cols = 9;
			if(MenuIntro.menuSelection ==1 || MenuIntro.menuSelection == 4)
				moveTime = 1.75f ;
			else if(MenuIntro.menuSelection ==2 || MenuIntro.menuSelection == 5)
				moveTime = 1.25f;
			else
				moveTime = 1.25f ;
			move = CCMoveTo.action(moveTime, CGPoint.ccp(0, pos.y));
			break;

		case 7:
			sheet = CCSpriteSheet.spriteSheet("blue_strip.png");
			sheet.setContentSize(1024, 64);
			cols = 9;
			if(MenuIntro.menuSelection ==1 || MenuIntro.menuSelection == 4)
				moveTime = 2.0f ;
			else if(MenuIntro.menuSelection ==2 || MenuIntro.menuSelection == 5)
				moveTime = 1.2f+0.15f;
			else
				moveTime = 1.2f ;
			// Stops 20 scaled pixels beyond the left edge.
			move = CCMoveTo.action(moveTime, CGPoint.ccp(-20*Define.SCALE_X, pos.y));
			break;

		case 8:
			sheet = CCSpriteSheet.spriteSheet("special_strip.png");
			sheet.setContentSize(1024, 64);
			cols = 9;
			// Type 8 ignores the selection and always takes 2 seconds.
			moveTime = 2.0f;
			move = CCMoveTo.action(moveTime, CGPoint.ccp(0, pos.y));
			break;
		}
		addChild(sheet);

		CGSize size = sheet.getContentSize();
		// With the 1024 by 64 content size and 9 columns, each frame is about 113.8 wide; with
		// rows equal to 1 it is 64 tall.
		float w = size.width / cols, h = size.height / rows;
		animSprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0, 0, w,
				h));


		sheet.addChild(animSprite, 1);
		// Anchored at the right edge, vertically centred, so pos and the move targets refer to
		// that edge.
		animSprite.setAnchorPoint(1, 0.5f);
		// The tag carries the type, so code that holds only the sprite can read which kind it is.
		animSprite.setTag(type);
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		animSprite.setScaleX(Define.SCALE_X);
		animSprite.setScaleY(Define.SCALE_Y);
		// Types 1 to 4 move right and are mirrored; types 5 to 8 keep the strip's own orientation.
		if(type ==5 || type ==6|| type ==7|| type ==8){
			animSprite.setFlipX(false);
		}else{
			animSprite.setFlipX(true);
		}
		
		// Frames are read row by row, left to right, giving rows times 9 frames in total.
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < cols; x++) {
				frames = CCSpriteFrame.frame(sheet.getTexture(), CGRect.make(x
						* size.width / cols, y * size.height / rows, w, h), CGPoint.ccp(0, 0));
				displayAnimFrames.add(frames);
			}
		}

		deathAnimation = CCAnimation.animation("Death", 0.0f, displayAnimFrames);

		 // The whole frame sequence is spread over 0.3 seconds, which is about 0.033 seconds per
		 // frame for 9 frames.
		 deathAnimate = CCAnimate.action(0.3f, deathAnimation, true);
		repeat = CCRepeatForever.action(deathAnimate);
		
		animSprite.runAction(repeat);
		
		// The move runs alongside the looping animation; it stops at the target point and is not
		// repeated.
		animSprite.runAction(move);
		if(MenuIntro.isSoundOn){
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.helicopter_sound);
		}
		animSprite.setVisible(true);
		// A copy is run because the original action object is already held by the repeat above.
		animSprite.runAction(deathAnimate.copy());
		
	
	}
	

}
