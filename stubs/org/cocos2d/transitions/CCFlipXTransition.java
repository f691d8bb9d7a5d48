/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFlipXTransition extends CCTransitionScene {

	public static CCFlipXTransition transition(float duration, CCScene scene, int orientation) {
		// The orientation is ignored here; cocos2d uses it to choose the flip direction.
		return new CCFlipXTransition(duration, scene);
	}

	protected CCFlipXTransition(float duration, CCScene scene) {
		super(duration, scene);
	}
}
