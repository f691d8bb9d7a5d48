/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/**
 * reverse() throws here; cocos2d's CCRotateBy returns a rotation by -angle.
 */
public class CCRotateBy extends CCIntervalAction {
	private final float angle;
	private float start;

	public static CCRotateBy action(float duration, float angle) {
		return new CCRotateBy(duration, angle);
	}

	protected CCRotateBy(float duration, float angle) {
		super(duration);
		this.angle = angle;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		start = node.getRotation();
	}

	@Override
	public void update(float time) {
		target.setRotation(start + angle * time);
	}
}
