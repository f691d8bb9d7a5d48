/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/** Shows the animation's frames in turn over its duration. */
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;

	/**
	 * Ignores restoreOriginalFrame, which cocos2d honours on stop.
	 */
	public static CCAnimate action(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(duration, animation);
	}

	protected CCAnimate(float duration, CCAnimation animation) {
		super(duration);
		this.animation = animation;
	}

	@Override
	public CCAnimate copy() {
		return new CCAnimate(duration, animation);
	}

	@Override
	public void update(float time) {
		int count = animation.frames().size();
		if (count > 0) {
			((CCSprite) target).setDisplayFrame(animation.frames().get(Math.min((int) (time * count), count - 1)));
		}
	}
}
