/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Acts on the node that last started it, a step a frame. */
public abstract class CCAction {
	protected CCNode target;

	public void startWithTarget(CCNode node) {
		target = node;
	}

	public abstract void step(float delta);

	public abstract boolean isDone();
}
