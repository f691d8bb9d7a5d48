/*
 * Builds a burst of ten sprites at a given point and throws each one along a one-second arc to
 * just below the bottom of the screen while spinning it. The constructor does all the work. It
 * picks a sprite set by type, places the sprites, and starts a sequence on each one: a jump
 * combined with a rotation, then a callback to spriteMoveFinished. That callback is shared by all
 * ten sequences and removes every particle at once, so the burst ends when the first sequence
 * completes. The rot and parallelAction fields are reassigned for each sprite and hold the last
 * sprite's actions afterwards.
 */
package galsavio.game_helicopter;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCJumpTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class HelicopterParticles extends CCLayer {
	
	CCFiniteTimeAction parallelAction;
	CCIntervalAction interval;
	/**
	 * The constructor creates all ten sprites together and spriteMoveFinished removes them
	 * together. Consecutive pairs (1 and 2, 3 and 4, and so on) fly to mirror-image targets on
	 * either side of the start point.
	 */
	CCSprite 		 particle1;
	CCSprite   		 particle2;
	CCSprite 	     particle3;
	CCSprite 	     particle4;
	CCSprite 	     particle5;
	CCSprite         particle6;
	CCSprite         particle7;
	CCSprite         particle8;
	CCSprite         particle9;
	CCSprite         particle10;
	/**
	 * One callback instance, built once and appended to all ten sequences.
	 */
	CCCallFuncN   	 actionMoveDone;
	/**
	 * Rebuilt before each sprite, so each sprite runs its own rotation instance.
	 */
	CCRotateBy		 rot;
	
	/**
	 * type picks the colour set: 1, 4 and 7 are blue, 2 and 5 combo, 3 and 6 red, 8 green. Any
	 * other value leaves every particle null and the first setScaleX call throws a
	 * NullPointerException.
	 */
	HelicopterParticles(CGPoint point, int type) {
		if(type == 1 || type == 4 || type == 7){
			particle1 = CCSprite.sprite("blue_particle_1.png");
			particle2 = CCSprite.sprite("blue_particle_2.png");
			particle3 = CCSprite.sprite("blue_particle_3.png");
			particle4 = CCSprite.sprite("blue_particle_4.png");
			particle5 = CCSprite.sprite("blue_particle_5.png");
			particle6 = CCSprite.sprite("blue_particle_6.png");
			particle7 = CCSprite.sprite("blue_particle_7.png");
			particle8 = CCSprite.sprite("blue_particle_8.png");
			particle9 = CCSprite.sprite("blue_particle_9.png");
			particle10 = CCSprite.sprite("blue_particle_10.png");
		}
		else if(type == 2 || type == 5){
			particle1 = CCSprite.sprite("combo_particle_1.png");
			particle2 = CCSprite.sprite("combo_particle_2.png");
			particle3 = CCSprite.sprite("combo_particle_3.png");
			particle4 = CCSprite.sprite("combo_particle_4.png");
			particle5 = CCSprite.sprite("combo_particle_5.png");
			particle6 = CCSprite.sprite("combo_particle_6.png");
			particle7 = CCSprite.sprite("combo_particle_7.png");
			particle8 = CCSprite.sprite("combo_particle_8.png");
			particle9 = CCSprite.sprite("combo_particle_9.png");
			particle10 = CCSprite.sprite("combo_particle_10.png");
		}
		else if(type == 3 || type == 6){
			particle1 = CCSprite.sprite("red_particle_1.png");
			particle2 = CCSprite.sprite("red_particle_2.png");
			particle3 = CCSprite.sprite("red_particle_3.png");
			particle4 = CCSprite.sprite("red_particle_4.png");
			particle5 = CCSprite.sprite("red_particle_5.png");
			particle6 = CCSprite.sprite("red_particle_6.png");
			particle7 = CCSprite.sprite("red_particle_7.png");
			particle8 = CCSprite.sprite("red_particle_8.png");
			particle9 = CCSprite.sprite("red_particle_9.png");
			particle10 = CCSprite.sprite("red_particle_10.png");
		}
		else if(type == 8){
			particle1 = CCSprite.sprite("green_particle_1.png");
			particle2 = CCSprite.sprite("green_particle_2.png");
			particle3 = CCSprite.sprite("green_particle_3.png");
			particle4 = CCSprite.sprite("green_particle_4.png");
			particle5 = CCSprite.sprite("green_particle_5.png");
			particle6 = CCSprite.sprite("green_particle_6.png");
			particle7 = CCSprite.sprite("green_particle_7.png");
			particle8 = CCSprite.sprite("green_particle_8.png");
			particle9 = CCSprite.sprite("green_particle_9.png");
			particle10 = CCSprite.sprite("green_particle_10.png");
		}
	    	 
	    // Every sprite gets the same device scale. All of them start at point except particles 3
	    // and 4, which start 15 scaled units to its right and left. With a SCALE_X of 2 they begin
	    // 30 pixels out on each side.
	    particle1.setScaleX(Define.SCALE_X);
		particle1.setScaleY(Define.SCALE_Y);
		particle1.setPosition(point);
	
		particle2.setScaleX(Define.SCALE_X);
		particle2.setScaleY(Define.SCALE_Y);
		particle2.setPosition(point);
		
		
		particle3.setScaleX(Define.SCALE_X);
		particle3.setScaleY(Define.SCALE_Y);
		particle3.setPosition(CGPoint.ccp(point.x + 15 * Define.SCALE_X, point.y));
	
		particle4.setScaleX(Define.SCALE_X);
		particle4.setScaleY(Define.SCALE_Y);
		particle4.setPosition(CGPoint.ccp(point.x - 15 * Define.SCALE_X, point.y));
		
		particle5.setScaleX(Define.SCALE_X);
		particle5.setScaleY(Define.SCALE_Y);
		particle5.setPosition(point);
				
		particle6.setScaleX(Define.SCALE_X);
		particle6.setScaleY(Define.SCALE_Y);
		particle6.setPosition(point);
		
		particle7.setScaleX(Define.SCALE_X);
		particle7.setScaleY(Define.SCALE_Y);
		particle7.setPosition(point);
		
		particle8.setScaleX(Define.SCALE_X);
		particle8.setScaleY(Define.SCALE_Y);
		particle8.setPosition(point);
		
		particle9.setScaleX(Define.SCALE_X);
		particle9.setScaleY(Define.SCALE_Y);
		particle9.setPosition(point);
		
		particle10.setScaleX(Define.SCALE_X);
		particle10.setScaleY(Define.SCALE_Y);
		particle10.setPosition(point);
		
		// The callback finds spriteMoveFinished on this layer by its name at run time. Renaming
		// that method breaks the callback without any compile error.
		actionMoveDone = CCCallFuncN.action(this, "spriteMoveFinished");
		
		// Chooses the arc height from the start height. At or below 70% of the screen height the
		// arcs peak 200 scaled units high (240 for particles 5 and 6); higher starts get 250
		// (290). On a 480-high screen the cut-off is 336: a burst at y 336 takes the lower set and
		// one at y 337 the higher set.
		if(point.y <= 0.7 * Define.SCREEN_HEIGHT)
		{
			// Each jump lasts 1 second and makes a single hop that lands at y = -20 scaled units,
			// just under the bottom edge. The x targets pair up as plus and minus 250, 200, 50,
			// 150 and 100 scaled units. A spawn lasts as long as its longer member, so with
			// SCALE_X of 1 this pair ends at 1 second, while with SCALE_X of 1.5 the 1.5 second
			// rotation sets the length.
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 250* Define.SCALE_X, -20* Define.SCALE_Y), 200*Define.SCALE_Y,1), rot);
			
			// The callback comes after the spawn, so it fires only once both this sprite's jump
			// and its rotation have finished.
			particle1.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 250* Define.SCALE_X, -20* Define.SCALE_Y), 200*Define.SCALE_Y,1), rot);

			particle2.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 200* Define.SCALE_X, -20* Define.SCALE_Y), 200*Define.SCALE_Y, 1), rot);

			particle3.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			// This rotation runs for 2.5 scaled seconds, longer than the 1 second jump. The sprite
			// stops moving and keeps turning in place until its spawn ends.
			rot = CCRotateBy.action(2.5f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 200* Define.SCALE_X, -20* Define.SCALE_Y), 200* Define.SCALE_Y,1), rot);

			particle4.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.75f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 50* Define.SCALE_X, -20* Define.SCALE_Y), 240*Define.SCALE_Y,1), rot);

			particle5.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.75f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 50* Define.SCALE_X, -20* Define.SCALE_Y), 240* Define.SCALE_Y,1), rot);
					
			particle6.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 150* Define.SCALE_X, -20* Define.SCALE_Y), 200*Define.SCALE_Y, 1), rot);

			particle7.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 150* Define.SCALE_X, -20* Define.SCALE_Y), 200*Define.SCALE_Y,1), rot);

			particle8.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			// Particles 9 and 10 spin 1080 degrees, three full turns, over 2.5 and 3 scaled
			// seconds. They are still turning when a shorter sequence fires the callback that
			// removes the whole burst.
			rot = CCRotateBy.action(2.5f*Define.SCALE_X, 1080.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 100* Define.SCALE_X, -20* Define.SCALE_Y), 200* Define.SCALE_Y,1), rot);

			particle9.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(3.0f*Define.SCALE_X, 1080.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 100 * Define.SCALE_X, -20* Define.SCALE_Y), 200* Define.SCALE_Y,1), rot);

			particle10.runAction(CCSequence.actions(parallelAction, actionMoveDone));
		}
		else
		{
			// Same targets, rotations and order as the lower branch, with every arc 50 scaled
			// units higher.
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 250* Define.SCALE_X, -20* Define.SCALE_Y), 250*Define.SCALE_Y,1), rot);
			
			particle1.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 250* Define.SCALE_X, -20* Define.SCALE_Y), 250*Define.SCALE_Y,1), rot);

			particle2.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 200* Define.SCALE_X, -20* Define.SCALE_Y), 250*Define.SCALE_Y, 1), rot);

			particle3.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(2.5f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 200* Define.SCALE_X, -20* Define.SCALE_Y), 250* Define.SCALE_Y,1), rot);

			particle4.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.75f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 50* Define.SCALE_X, -20* Define.SCALE_Y), 290*Define.SCALE_Y,1), rot);

			particle5.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.75f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 50* Define.SCALE_X, -20* Define.SCALE_Y), 290* Define.SCALE_Y,1), rot);
					
			particle6.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 150* Define.SCALE_X, -20* Define.SCALE_Y), 250*Define.SCALE_Y, 1), rot);

			particle7.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(1.0f*Define.SCALE_X, 180.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 150* Define.SCALE_X, -20* Define.SCALE_Y), 250*Define.SCALE_Y,1), rot);

			particle8.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(2.5f*Define.SCALE_X, 1080.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x + 100* Define.SCALE_X, -20* Define.SCALE_Y), 250* Define.SCALE_Y,1), rot);

			particle9.runAction(CCSequence.actions(parallelAction, actionMoveDone));
			
			rot = CCRotateBy.action(3.0f*Define.SCALE_X, 1080.0f);
			parallelAction = CCSpawn.actions(CCJumpTo.action(1.0f, CGPoint.ccp(point.x - 100 * Define.SCALE_X, -20* Define.SCALE_Y), 250* Define.SCALE_Y,1), rot);

			particle10.runAction(CCSequence.actions(parallelAction, actionMoveDone));
		}
	}
	
	/**
	 * The first sequence to finish calls this. Passing true also stops each sprite's running
	 * actions, so longer sequences, such as those of particles 9 and 10, end early with it. The
	 * sender argument is not used.
	 */
	public void spriteMoveFinished(Object sender) {
	    particle1.removeFromParentAndCleanup(true);
	    particle2.removeFromParentAndCleanup(true);
	    particle3.removeFromParentAndCleanup(true);
	    particle4.removeFromParentAndCleanup(true);
	    particle5.removeFromParentAndCleanup(true);
	    particle6.removeFromParentAndCleanup(true);
	    particle7.removeFromParentAndCleanup(true);
	    particle8.removeFromParentAndCleanup(true);
	    particle9.removeFromParentAndCleanup(true);
	    particle10.removeFromParentAndCleanup(true);
	}
}
