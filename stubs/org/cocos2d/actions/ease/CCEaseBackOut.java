/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Runs its action with a slight overshoot at the end, settling on the action's end. */
public class CCEaseBackOut extends CCIntervalAction {
	private static final float OVERSHOOT = 1.70158f;
	private final CCIntervalAction action;

	public static CCEaseBackOut action(CCIntervalAction action) {
		return new CCEaseBackOut(action);
	}

	protected CCEaseBackOut(CCIntervalAction action) {
		super(action.getDuration());
		this.action = action;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		action.startWithTarget(node);
	}

	@Override
	public void update(float time) {
		float t = time - 1;
		action.update(t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1);
	}
}
