/*
 * Draws the player's gun at the bottom of the screen, aims it at touches and fires bullets into
 * whichever game layer is active. The constructor picks the gun image from MenuMain.riffelValue,
 * reads the saved records through a static cursor and shows the last row's third column as the top
 * score. Dragging only turns the gun; releasing a touch turns it, spawns a bullet, moves it toward
 * the touch and adds it to the layer and bullet list chosen by MenuIntro.menuSelection. Both touch
 * handlers share the angle field.
 */
package galsavio.game_helicopter;

import android.database.Cursor;
import android.view.MotionEvent;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Riffel extends CCLayer
{
	float posX;
	float posY;
	/**
	 * Aim in degrees measured clockwise from straight up, which is how cocos2d rotation reads it.
	 */
	float angle;
	CGSize riffelSize;
	CCSprite riffel;	
	CCMoveTo moveBullet;
	CCSprite bullet;
	CCSprite gunFire;
	CCLabel topScoreLabel;
	CCLabel highScoreNumberLabel;
	/**
	 * Static, so one cursor is shared by all instances and carried from one game to the next.
	 */
	static Cursor result;
	
	Riffel(float xPosition,float yPosition)
	{		
		posX=xPosition;
		posY=yPosition;
		
		// RIFFEL
		if(MenuMain.riffelValue == 0)
		riffel = CCSprite.sprite("riffel_1.png");
		
		else if(MenuMain.riffelValue == 1)
		riffel = CCSprite.sprite("riffel_2.png");
		
		else 
		riffel = CCSprite.sprite("riffel_3.png");
		
		riffel.setScaleX(Define.SCALE_X);
		riffel.setScaleY(Define.SCALE_Y);
		// A low anchor makes rotation swing the gun around a point near its base.
		riffel.setAnchorPoint(0.5f,0.2f);
		riffel.setPosition(xPosition,0);
		addChild(riffel,2);
		
		riffelSize=riffel.getContentSize();
		
	    // Sets Touch to Enable
    	this.setIsTouchEnabled(true);
    	
    	// Getting the saved scores from the database
    	MenuMain.database.openDatabase();
    	// The last game's cursor is closed before this game's is fetched.
    	if (result != null) {
    		result.close();
    	}
   	    result = MenuMain.database.getAllRecords();  		   
    	
  	    // MOVES TO THE LAST INDEX OF THE TABLE 
  	    int dataIndex = result.getCount();
  	    dataIndex = dataIndex - 1;
  	    result.moveToPosition(dataIndex);
    	
  	    // TOP SCORE shadow
  	    topScoreLabel = CCLabel.makeLabel("Top Score: ", "fonts/showg.ttf", 30 * Define.SCALE_X);
  	    // The dark shadow sits 2 scaled units left of and below the label added next; anchor (0,1)
  	    // pins both by their top-left corner.
  	    topScoreLabel.setPosition(0, Define.SCREEN_HEIGHT - 4 * Define.SCALE_Y); 
  	    topScoreLabel.setAnchorPoint(0,1);
  	    topScoreLabel.setColor(ccColor3B.ccc3(60,60,60));
  	    addChild(topScoreLabel,3);
    	
    	// TOP SCORE
    	topScoreLabel = CCLabel.makeLabel("Top Score: ", "fonts/showg.ttf", 30 * Define.SCALE_X);
    	topScoreLabel.setPosition(2 * Define.SCALE_X, Define.SCREEN_HEIGHT - 2 * Define.SCALE_Y); 
  	    topScoreLabel.setAnchorPoint(0,1);
    	addChild(topScoreLabel,3);
    	
    	if(dataIndex < 0) // ---> means no data is present
    	{
    		// TOP SCORE VALUE shadow
      	    highScoreNumberLabel = CCLabel.makeLabel("0", "fonts/showg.ttf", 30 * Define.SCALE_X);
      	    highScoreNumberLabel.setPosition(175 * Define.SCALE_X, Define.SCREEN_HEIGHT - 4 * Define.SCALE_Y); 
      	    highScoreNumberLabel.setAnchorPoint(0,1);
      	    highScoreNumberLabel.setColor(ccColor3B.ccc3(60,60,60));
      	    addChild(highScoreNumberLabel,3);
      	    
      	    // TOP SCORE VALUE
      	    highScoreNumberLabel = CCLabel.makeLabel("0", "fonts/showg.ttf", 30 * Define.SCALE_X);
      	    highScoreNumberLabel.setPosition(177 * Define.SCALE_X, Define.SCREEN_HEIGHT - 2 * Define.SCALE_Y); 
      	    highScoreNumberLabel.setAnchorPoint(0,1);
      	    highScoreNumberLabel.setColor(ccColor3B.ccGREEN);
      	    addChild(highScoreNumberLabel,3);
    	}
    	
    	else
    	{
    		// TOP SCORE VALUE shadow
      	    highScoreNumberLabel = CCLabel.makeLabel("" + result.getInt(2), "fonts/showg.ttf", 30 * Define.SCALE_X);
      	    highScoreNumberLabel.setPosition(175 * Define.SCALE_X, Define.SCREEN_HEIGHT - 4 * Define.SCALE_Y); 
      	    highScoreNumberLabel.setAnchorPoint(0,1);
      	    highScoreNumberLabel.setColor(ccColor3B.ccc3(60,60,60));
      	    addChild(highScoreNumberLabel,3);
      	    
      	    // TOP SCORE VALUE
      	    highScoreNumberLabel = CCLabel.makeLabel("" + result.getInt(2), "fonts/showg.ttf", 30 * Define.SCALE_X);
      	    highScoreNumberLabel.setPosition(177 * Define.SCALE_X, Define.SCREEN_HEIGHT - 2 * Define.SCALE_Y); 
      	    highScoreNumberLabel.setAnchorPoint(0,1);
      	    highScoreNumberLabel.setColor(ccColor3B.ccGREEN);
      	    addChild(highScoreNumberLabel,3);
    	}
	}
	
	
	@Override
   public boolean ccTouchesEnded(MotionEvent event) 
    {
		CGPoint point =  CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
	
    	// atan2 measures from the +x axis, and 90 minus it gives degrees from vertical. A touch
    	// straight above gives 0, and one 30° above horizontal on the right gives 60, which fails
    	// the ±50 check, so the gun keeps its old rotation.
    	angle=(float)Math.atan2(point.y-posY, point.x-posX);
    	angle=90-ccMacros.CC_RADIANS_TO_DEGREES(angle);
    	
    	if(angle<=50 && angle >=-50)
    	{
    		riffel.setRotation(angle);
    	}
    	
    	// MOVING BULLET
    	float bulletValue = Define.SCREEN_HEIGHT;
    	// A travel distance of at least 1000 pushes the target off screen; sin gives x and cos
    	// gives y because angle is from vertical, e.g. angle 0 targets (posX, posY + 1000).
    	if(Define.SCREEN_HEIGHT<1000)	bulletValue=1000;
    	
    	moveBullet = CCMoveTo.action(0.5f,CGPoint.ccp((float) (posX+bulletValue*Math.sin(ccMacros.CC_DEGREES_TO_RADIANS(angle))),(float)(posY+bulletValue*Math.cos(ccMacros.CC_DEGREES_TO_RADIANS(angle)))));
    	
    	// BULLET
    	bullet = CCSprite.sprite("Bullet1.png");
		bullet.setAnchorPoint(0.5f,0.0f);
		bullet.setScaleX(Define.SCALE_X);
		bullet.setScaleY(Define.SCALE_Y);
		bullet.setPosition(riffel.getPosition());
		bullet.setTag(10);
		
		// Outside ±50 degrees the bullet gets no rotation and no move action, but it is still
		// added to the layer and list below.
		if(angle<=50 && angle >=-50)
    	{
			bullet.setRotation(angle);
    	}
		
    	    	
		// ADDING BULLET ON CURRENT LAYER
		if(MenuIntro.menuSelection == 1|| MenuIntro.menuSelection == 2|| MenuIntro.menuSelection == 3)
		{
			Game.game.addChild(bullet,-1);
			
			
			if(angle<=50 && angle >=-50)
	    	{
				bullet.runAction(moveBullet);
	    	}
			
			// ADDING BULLET TO GAME BULLET LIST
			Game.bulletsList.add(bullet);
		}
		
		if(MenuIntro.menuSelection == 4|| MenuIntro.menuSelection == 5|| MenuIntro.menuSelection == 6)
		{
			TimeIntervalGame.timeGame.addChild(bullet,-1);
			
			
			if(angle<=50 && angle >=-50)
	    	{
				bullet.runAction(moveBullet);
	    	}
			
			// ADDING BULLET TO GAME BULLET LIST
			TimeIntervalGame.bulletsList.add(bullet);
		}
    	    	
    	
    	return super.ccTouchesEnded(event);
    }


	
	 @Override
	    public boolean ccTouchesMoved(MotionEvent event) 
	    {
	    	// Dragging only re-aims; a bullet is fired only when the touch ends.
	    	CGPoint point =  CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
	    	
	    	angle=(float)Math.atan2(point.y-posY, point.x-posX);
	    	angle=90-ccMacros.CC_RADIANS_TO_DEGREES(angle);
	    	
	    	if(angle<=50 && angle >=-50)
	    	{
	    		riffel.setRotation(angle);
	    	}

		    	return super.ccTouchesMoved(event);
	    }
}
