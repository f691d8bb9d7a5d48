/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCMoveInRTransition extends CCTransitionScene {

	public static CCMoveInRTransition transition(float duration, CCScene scene) {
		return new CCMoveInRTransition(duration, scene);
	}

	protected CCMoveInRTransition(float duration, CCScene scene) {
		super(duration, scene);
	}
}
