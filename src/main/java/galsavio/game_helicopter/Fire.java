/*
 * Plays a flame animation once at point p, then removes it. The constructor cuts the 2048×128
 * sheet into an h-row by w-column grid, plays those frames over one second and, during the first
 * 0.1 s, moves the sprite up 30 scaled units. When the sequence ends, CCCallFuncN calls
 * spriteMoveFinished by name.
 */
package galsavio.game_helicopter;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Fire extends CCLayer {

	protected CCAnimation deathAnimation;
	protected CCAnimate deathAnimate;
	protected CCRepeatForever repeat;
	CCMoveTo move;
	CGPoint pos;
	ArrayList displayAnimFrames = new ArrayList();

	CCSprite animSprite;
	Random rand;
	CCSpriteSheet sheet;
	CCSpriteFrame frames;
	CCCallFuncN actionMoveDone;

	Fire(int h, int w, CGPoint p) {

		pos = p;
		rand = new Random();

		sheet = CCSpriteSheet.spriteSheet("fire3.png");
		sheet.setContentSize(2048, 128);
		addChild(sheet);

		CGSize size = sheet.getContentSize();
		// Each frame is 1/w of the sheet's width by 1/h of its height. For example, w = 16 and h =
		// 1 give 128×128 frames.
		animSprite = CCSprite.sprite(sheet.getTexture(),
				CGRect.make(0, 0, size.width / w, size.height / h));
		sheet.addChild(animSprite, 1);
		animSprite.setPosition(p.x, p.y + 20.0f*Define.SCALE_Y);

		animSprite.setVisible(true);

		animSprite.setScaleX(Define.SCALE_X);
		animSprite.setScaleY(Define.SCALE_Y);

		actionMoveDone = CCCallFuncN.action(this, "spriteMoveFinished");
		// Frames are added row by row, left to right, so the animation plays in the sheet's
		// reading order.
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {

				frames = CCSpriteFrame.frame(sheet.getTexture(), CGRect.make(
						x * size.width / w, y * size.height / h, size.width / w,
						size.height / h), CGPoint.ccp(0, 0));
				displayAnimFrames.add(frames);

			}
		}

		deathAnimation = CCAnimation.animation("Death", 1f,
				displayAnimFrames);

		deathAnimate = CCAnimate.action(1f, deathAnimation, true);
		move = CCMoveTo.action(0.1f, CGPoint.ccp(p.x, p.y + 50.0f*Define.SCALE_Y));

		animSprite.setVisible(true);

		// CCSpawn lasts as long as its longer action, here the 1 s animation, and only then runs
		// the removal callback.
		animSprite.runAction(CCSequence.actions(
				CCSpawn.actions(deathAnimate, move), actionMoveDone));

	}

	public void spriteMoveFinished(Object sender) {
		// Removes the sprite from the sheet and stops its actions. The sheet itself stays on this
		// layer.
		animSprite.removeFromParentAndCleanup(true);
	}
}
