/*
 * Moves four cloud sprites from right to left across the screen and restarts each one once it
 * reaches its left target. The constructor picks an image set, scales each sprite by Define's
 * factors, places it and starts a CCMoveTo toward a point one scaled sprite-width left of x = 0.
 * updateClouds must then be called repeatedly; it replaces any move whose isDone is true. Each
 * cloud keeps its own lane and duration. The constructor does not add the sprites to this layer,
 * so they draw only once a caller attaches them to the node tree.
 */
package galsavio.game_helicopter;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Clouds extends CCLayer {
	
	/**
	 * Each sprite is paired with the move running on it. updateClouds replaces the move object, so
	 * every field always points at the latest move and isDone reports on that move.
	 */
	CCSprite cloudSprite1;
	CCMoveTo cloudMove1;
	CCSprite cloudSprite2;
	CCMoveTo cloudMove2;
	CCSprite cloudSprite3;
	CCMoveTo cloudMove3;
	CCSprite cloudSprite4;
	CCMoveTo cloudMove4;
	/**
	 * style chooses the cloud image set: 1 and 2 select their own images, and any other value falls
	 * to the third set. p sets only the first cloud's start and its height; the other three start
	 * past the right edge, 200, 400 and 500 scaled units out.
	 */
	Clouds(CGPoint p,int style){
		
		// The three branches differ only in their image file names; positions, lanes and durations
		// are the same in all of them.
		if(style ==1){
			cloudSprite1 = CCSprite.sprite("bg1_cloud_1.png");
			// The first argument is the duration in seconds, scaled by SCALE_X so that wider
			// screens get longer trips. For example, with SCALE_X 1.5 cloud 1 takes 82.5 s, while
			// clouds 2 to 4 take 90, 105 and 112.5 s.
			cloudMove1 = CCMoveTo.action(55.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite1.getContentSize().getWidth()*Define.SCALE_X,p.y));
			cloudSprite2 = CCSprite.sprite("bg1_cloud_2.png");
			cloudMove2 = CCMoveTo.action(60.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite2.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y)));
			cloudSprite3 = CCSprite.sprite("bg1_cloud_3.png");
			cloudMove3 = CCMoveTo.action(70.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y)));
			// Cloud 4 reuses the set's first image but runs in its own lane, SCREEN_HEIGHT minus
			// 75 scaled units.
			cloudSprite4 = CCSprite.sprite("bg1_cloud_1.png");
			cloudMove4 = CCMoveTo.action(75.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y)));
			
			cloudSprite1.setScaleX(Define.SCALE_X);
			cloudSprite1.setScaleY(Define.SCALE_Y);
			cloudSprite1.setPosition(p);
			// CCMoveTo reads its start point from the sprite when the action begins, so
			// setPosition has to come before runAction.
			cloudSprite1.runAction(cloudMove1);

			cloudSprite2.setScaleX(Define.SCALE_X);
			cloudSprite2.setScaleY(Define.SCALE_Y);
			// With SCREEN_WIDTH 800 and SCALE_X 1, cloud 2 starts at x = 1000, 200 units past the
			// right edge, so it appears after a delay rather than at once.
			cloudSprite2.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+200.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y)) );
			cloudSprite2.runAction(cloudMove2);
			
			cloudSprite3.setScaleX(Define.SCALE_X);
			cloudSprite3.setScaleY(Define.SCALE_Y);
			cloudSprite3.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+400.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y)) );
			cloudSprite3.runAction(cloudMove3);
			cloudSprite4.setScaleX(Define.SCALE_X);
			cloudSprite4.setScaleY(Define.SCALE_Y);
			cloudSprite4.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+500.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y)) );
			cloudSprite4.runAction(cloudMove4);
			
		}	
		
		else if(style ==2){
			cloudSprite1 = CCSprite.sprite("bg2_cloud_1.png");
			cloudMove1 = CCMoveTo.action(55.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite1.getContentSize().getWidth()*Define.SCALE_X,p.y));
			cloudSprite2 = CCSprite.sprite("bg2_cloud_2.png");
			cloudMove2 = CCMoveTo.action(60.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite2.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y)));
			cloudSprite3 = CCSprite.sprite("bg2_cloud_3.png");
			cloudMove3 = CCMoveTo.action(70.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y)));
			cloudSprite4 = CCSprite.sprite("bg2_cloud_1.png");
			cloudMove4 = CCMoveTo.action(75.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y)));
			
			cloudSprite1.setScaleX(Define.SCALE_X);
			cloudSprite1.setScaleY(Define.SCALE_Y);
			cloudSprite1.setPosition(p);
			cloudSprite1.runAction(cloudMove1);

			cloudSprite2.setScaleX(Define.SCALE_X);
			cloudSprite2.setScaleY(Define.SCALE_Y);
			cloudSprite2.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+200.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y)) );
			cloudSprite2.runAction(cloudMove2);
			
			cloudSprite3.setScaleX(Define.SCALE_X);
			cloudSprite3.setScaleY(Define.SCALE_Y);
			cloudSprite3.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+400.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y)) );
			cloudSprite3.runAction(cloudMove3);
			cloudSprite4.setScaleX(Define.SCALE_X);
			cloudSprite4.setScaleY(Define.SCALE_Y);
			cloudSprite4.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+500.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y)) );
			cloudSprite4.runAction(cloudMove4);
			
		}	
		else{
			cloudSprite1 = CCSprite.sprite("bg3_cloud_1.png");
			cloudMove1 = CCMoveTo.action(55.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite1.getContentSize().getWidth()*Define.SCALE_X,p.y));
			cloudSprite2 = CCSprite.sprite("bg3_cloud_2.png");
			cloudMove2 = CCMoveTo.action(60.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite2.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y)));
			cloudSprite3 = CCSprite.sprite("bg3_cloud_3.png");
			cloudMove3 = CCMoveTo.action(70.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y)));
			cloudSprite4 = CCSprite.sprite("bg3_cloud_1.png");
			cloudMove4 = CCMoveTo.action(75.0f*Define.SCALE_X, 
			CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X,(Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y)));
			
			cloudSprite1.setScaleX(Define.SCALE_X);
			cloudSprite1.setScaleY(Define.SCALE_Y);
			cloudSprite1.setPosition(p);
			cloudSprite1.runAction(cloudMove1);

			cloudSprite2.setScaleX(Define.SCALE_X);
			cloudSprite2.setScaleY(Define.SCALE_Y);
			cloudSprite2.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+200.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y)) );
			cloudSprite2.runAction(cloudMove2);
			
			cloudSprite3.setScaleX(Define.SCALE_X);
			cloudSprite3.setScaleY(Define.SCALE_Y);
			cloudSprite3.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+400.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y)) );
			cloudSprite3.runAction(cloudMove3);
			cloudSprite4.setScaleX(Define.SCALE_X);
			cloudSprite4.setScaleY(Define.SCALE_Y);
			cloudSprite4.setPosition(CGPoint.ccp(Define.SCREEN_WIDTH+500.0f*Define.SCALE_X , (Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y)) );
			cloudSprite4.runAction(cloudMove4);
			}	
		}
			
	
	
	/**
	 * Checks each cloud on its own. A cloud restarts only after its move has reached the left
	 * target, so the four clouds cycle independently.
	 */
	public void updateClouds(){

		// After its first pass, cloud 1 no longer uses p. It respawns 110 scaled units past the
		// right edge, at SCREEN_HEIGHT minus 75 scaled units, which is cloud 4's lane. With
		// SCREEN_HEIGHT 480 and SCALE_Y 1, that height is 405.
		if(cloudMove1.isDone()){
			cloudSprite1.setPosition(CGPoint.ccp(
			Define.SCREEN_WIDTH+110.0f*Define.SCALE_X,Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y));
			// A new CCMoveTo is created and stored so that the next isDone check looks at the move
			// that is now running, not the finished one.
			cloudMove1 = CCMoveTo.action(55.0f*Define.SCALE_X,
			CGPoint.ccp(-cloudSprite1.getContentSize().getWidth()*Define.SCALE_X, 
			Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y));
			cloudSprite1.runAction(cloudMove1);
	
		}
		// Clouds 2 to 4 respawn at the same start points the constructor gave them, so their loops
		// repeat exactly.
		if(cloudMove2.isDone()){
		 cloudSprite2.setPosition(CGPoint.ccp(
		 Define.SCREEN_WIDTH+200.0f*Define.SCALE_X,(Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y)));
		 cloudMove2 = CCMoveTo.action(60.0f*Define.SCALE_X,
		 CGPoint.ccp(-cloudSprite2.getContentSize().getWidth()*Define.SCALE_X, 
		 Define.SCREEN_HEIGHT - 125.0f*Define.SCALE_Y));
		 cloudSprite2.runAction(cloudMove2);
		 
		}
		if(cloudMove3.isDone()){
		 cloudSprite3.setPosition(CGPoint.ccp(
		 Define.SCREEN_WIDTH+400.0f*Define.SCALE_X,(Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y)));
		 cloudMove3 = CCMoveTo.action(70.0f*Define.SCALE_X,
		 CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X, 
		 Define.SCREEN_HEIGHT - 175.0f*Define.SCALE_Y));
		 cloudSprite3.runAction(cloudMove3);
		 
		}
		if(cloudMove4.isDone()){
			 cloudSprite4.setPosition(CGPoint.ccp(
			 Define.SCREEN_WIDTH+500.0f*Define.SCALE_X,(Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y)));
			 cloudMove4 = CCMoveTo.action(75.0f*Define.SCALE_X,
			 CGPoint.ccp(-cloudSprite3.getContentSize().getWidth()*Define.SCALE_X, 
			 Define.SCREEN_HEIGHT - 75.0f*Define.SCALE_Y));
			 cloudSprite4.runAction(cloudMove4);
		}
	}
}
