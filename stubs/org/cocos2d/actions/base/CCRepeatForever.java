/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Starts its action again each time it ends; never done. */
public class CCRepeatForever extends CCAction {
	private final CCIntervalAction action;

	public static CCRepeatForever action(CCIntervalAction action) {
		return new CCRepeatForever(action);
	}

	protected CCRepeatForever(CCIntervalAction action) {
		this.action = action;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		action.startWithTarget(node);
	}

	@Override
	public void step(float delta) {
		action.step(delta);
		if (action.isDone()) {
			action.startWithTarget(target);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
