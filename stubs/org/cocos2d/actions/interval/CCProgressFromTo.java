/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCProgressTimer;

/** Moves a progress timer's percentage from one value to another. */
public class CCProgressFromTo extends CCIntervalAction {
	private final float from, to;

	public static CCProgressFromTo action(float duration, float from, float to) {
		return new CCProgressFromTo(duration, from, to);
	}

	protected CCProgressFromTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	@Override
	public void update(float time) {
		((CCProgressTimer) target).setPercentage(from + (to - from) * time);
	}
}
