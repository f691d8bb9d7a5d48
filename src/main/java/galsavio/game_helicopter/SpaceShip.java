/*
 * Moves a saucer sprite left from a given start point until it is fully past the left edge. When
 * updateShip is polled after that move has ended, the sprite restarts just beyond the right edge
 * at one of two heights.
 */
package galsavio.game_helicopter;

import java.util.Random;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class SpaceShip extends CCLayer {

	Random rand = new Random();
	CCSprite shipSprite = CCSprite.sprite("saucer.png");
	float shipY;
	CCMoveTo shipMove;

	/**
	 * The move lasts 5*SCALE_X seconds. Its target x is minus the sprite's scaled width, so the
	 * sprite ends up fully off screen.
	 */
	SpaceShip(CGPoint position) {
		// Setting the position of ship
		shipMove = CCMoveTo.action(5 * Define.SCALE_X, CGPoint.ccp(-shipSprite
				.getContentSize().width * Define.SCALE_X, position.y));
		shipSprite.setScaleX(Define.SCALE_X);
		shipSprite.setScaleY(Define.SCALE_Y);
		shipSprite.setPosition(position);
		shipSprite.runAction(shipMove);
	}

	// setting the new position for ship
	public void updateShip() {

		// Does nothing while the current move is still running, so it can be called every frame.
		if (shipMove.isDone()) {
			// nextInt(2)+1 gives 1 or 2 with equal odds, which picks a height of 55% or 35% of the
			// screen; on an 800-high screen that is 440 or 280.
			if (rand.nextInt(2) + 1 == 1) {
				shipY = Define.SCREEN_HEIGHT - Define.SCREEN_HEIGHT * 0.45f;
			} else {
				shipY = Define.SCREEN_HEIGHT - Define.SCREEN_HEIGHT * 0.65f;
			}
			shipSprite.setPosition(Define.SCREEN_WIDTH + 100* Define.SCALE_X , shipY);

			shipMove = CCMoveTo.action(5 * Define.SCALE_X, CGPoint.ccp(
					-shipSprite.getContentSize().width * Define.SCALE_X, shipY));
			shipSprite.runAction(shipMove);
		}
	}
}
