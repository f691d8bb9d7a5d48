/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions together; ends with the longest. */
public class CCSpawn extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;

	public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		return new CCSpawn(list(first, rest));
	}

	protected CCSpawn(CCFiniteTimeAction[] actions) {
		super(0);
		for (CCFiniteTimeAction action : actions) {
			duration = Math.max(duration, action.getDuration());
		}
		this.actions = actions;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		for (CCFiniteTimeAction action : actions) {
			action.startWithTarget(node);
		}
	}

	@Override
	public void step(float delta) {
		for (CCFiniteTimeAction action : actions) {
			if (!action.isDone()) {
				action.step(delta);
			}
		}
	}

	@Override
	public boolean isDone() {
		for (CCFiniteTimeAction action : actions) {
			if (!action.isDone()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Empty in this stub, unlike cocos2d, where update drives every action; here only step moves
	 * them.
	 */
	@Override
	public void update(float time) {
	}
}
