/*
 * Shows a single blue helicopter pacing back and forth. It slides for 3 seconds toward x = 200
 * scaled pixels, then for 3 seconds toward screen width minus 100 scaled pixels, and keeps
 * repeating. A per-frame update callback runs tick, which watches the two move actions and starts
 * the other one when the current one finishes; isLeft records which leg is running.
 */
package galsavio.game_helicopter;

import java.util.ArrayList;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class HelicopterForPauseState extends CCLayer {
	CCMoveTo moveLeft,moveRight ;
	protected CCRepeatForever repeat;
	protected CCAnimation deathAnimation;
	CCSprite animSprite;
	CCSpriteFrame frames;
	CGPoint pos ;
	private UpdateCallback update = new UpdateCallback() {

		public void update(float delta) {
			
			HelicopterForPauseState.this.tick(delta);
		}
	};
	boolean isLeft = true ;
	protected CCAnimate deathAnimate;

	HelicopterForPauseState(CGPoint pos,int type) {
		this.pos = pos ;
		ArrayList displayAnimFrames = new ArrayList();
		moveRight = CCMoveTo.action(3.0f, CGPoint.ccp(Define.SCREEN_WIDTH-100*Define.SCALE_X, pos.y));
		moveLeft = CCMoveTo.action(3.0f, CGPoint.ccp(200*Define.SCALE_X, pos.y));
		CCSpriteSheet sheet ;
		
		// Both branches load the same strip, so any type value gives the blue helicopter.
		switch (type) {
		case 1:
			sheet = CCSpriteSheet.spriteSheet("blue_strip.png");
			sheet.setContentSize(1024, 64);
			break ;
	
		default:
			sheet = CCSpriteSheet.spriteSheet("blue_strip.png");
			sheet.setContentSize(1024, 64);
			break;
		}	
		
		CGSize size = sheet.getContentSize();
		// One row of 9 frames, each about 113.8 by 64 before scaling.
		float w = size.width / 9, h = size.height / 1;
		animSprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0, 0, w,
				h));


		sheet.addChild(animSprite, 1);
		animSprite.setAnchorPoint(1, 0.5f);
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		animSprite.setScaleX(Define.SCALE_X);
		animSprite.setScaleY(Define.SCALE_Y);
		
		for (int y = 0; y < 1; y++) {
			for (int x = 0; x < 9; x++) {
				frames = CCSpriteFrame.frame(sheet.getTexture(), CGRect.make(x
						* size.width / 9, y * size.height / 1, w, h), CGPoint.ccp(0, 0));
				displayAnimFrames.add(frames);
			}
		}

		deathAnimation = CCAnimation.animation("Death", 0.0f, displayAnimFrames);

		 deathAnimate = CCAnimate.action(0.3f, deathAnimation, true);
		repeat = CCRepeatForever.action(deathAnimate);
		
		animSprite.runAction(repeat);
		
		animSprite.runAction(moveLeft);
		animSprite.setVisible(true);
		animSprite.runAction(deathAnimate.copy());
		// The sprite is drawn through the sheet it was given to above.
		addChild(sheet,3);
		// Registers the update callback, so tick runs every frame while this layer is scheduled.
		schedule(update);
	}
	public void tick(float arg0) {
		// isLeft gates each branch, so a finished move starts the next leg only once; the same two
		// action objects are rerun for every trip.
		if(moveLeft.isDone() && isLeft){
			animSprite.setFlipX(true);
			
			animSprite.runAction(moveRight);
			isLeft = false ;
		}
		if(moveRight.isDone() && !isLeft){
			isLeft = true ;
			// Returns to unmirrored for the leftward leg, matching the orientation the sprite
			// started with.
			animSprite.setFlipX(false);
			animSprite.runAction(moveLeft);
		}
	}

}
