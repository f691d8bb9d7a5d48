/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another; an action that ends lets the next start in that frame. */
public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private int current;

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		return new CCSequence(list(first, rest));
	}

	protected CCSequence(CCFiniteTimeAction[] actions) {
		super(0);
		for (CCFiniteTimeAction action : actions) {
			duration += action.getDuration();
		}
		this.actions = actions;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		current = 0;
		actions[0].startWithTarget(node);
	}

	@Override
	public void step(float delta) {
		while (current < actions.length) {
			actions[current].step(delta);
			if (!actions[current].isDone()) {
				return;
			}
			delta = 0;
			if (++current < actions.length) {
				actions[current].startWithTarget(target);
			}
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}

	@Override
	public void update(float time) {
	}
}
