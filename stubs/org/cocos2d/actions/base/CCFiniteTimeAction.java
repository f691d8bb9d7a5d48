/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.base;

/** An action that lasts a given time. */
public abstract class CCFiniteTimeAction extends CCAction {
	protected float duration;

	public float getDuration() {
		return duration;
	}

	public CCFiniteTimeAction reverse() {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse");
	}

	/** A new, unstarted action with the same settings, so that two nodes can each run one. */
	public CCFiniteTimeAction copy() {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " has no copy");
	}
}
