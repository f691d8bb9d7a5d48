/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** An action that updates its node with the share of its duration run so far, 0 to 1. */
public abstract class CCIntervalAction extends CCFiniteTimeAction {
	protected float elapsed;

	/** The arguments of actions(first, rest...) as one array. */
	static CCFiniteTimeAction[] list(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		CCFiniteTimeAction[] actions = new CCFiniteTimeAction[rest.length + 1];
		actions[0] = first;
		System.arraycopy(rest, 0, actions, 1, rest.length);
		return actions;
	}

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		elapsed = 0;
	}

	@Override
	public void step(float delta) {
		elapsed += delta;
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	public abstract void update(float time);
}
