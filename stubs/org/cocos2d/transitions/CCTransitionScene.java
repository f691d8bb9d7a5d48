/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

/** A scene wrapping the scene it brings in; the director runs that one. */
public class CCTransitionScene extends CCScene {
	public final CCScene inScene;

	/**
	 * The duration is ignored here, unlike cocos2d.
	 */
	protected CCTransitionScene(float duration, CCScene scene) {
		inScene = scene;
	}
}
