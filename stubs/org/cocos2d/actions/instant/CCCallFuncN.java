/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Calls the target's public method of that name with the node that runs it, then is done. */
public class CCCallFuncN extends CCFiniteTimeAction {
	private final Object callbackTarget;
	private final String selector;
	private boolean done;

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	protected CCCallFuncN(Object target, String selector) {
		callbackTarget = target;
		this.selector = selector;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		done = false;
	}

	@Override
	public void step(float delta) {
		if (!done) {
			done = true;
			CCNode.perform(callbackTarget, selector, Object.class, target);
		}
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
