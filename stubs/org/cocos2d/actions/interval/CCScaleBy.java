/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Multiplies the node's scale by a factor; reverse() divides it back. */
public class CCScaleBy extends CCIntervalAction {
	private final float factor;
	private float startX, startY;

	public static CCScaleBy action(float duration, float factor) {
		return new CCScaleBy(duration, factor);
	}

	protected CCScaleBy(float duration, float factor) {
		super(duration);
		this.factor = factor;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		startX = node.getScaleX();
		startY = node.getScaleY();
	}

	@Override
	public void update(float time) {
		float scale = 1 + (factor - 1) * time;
		target.setScaleX(startX * scale);
		target.setScaleY(startY * scale);
	}

	@Override
	public CCScaleBy copy() {
		return new CCScaleBy(duration, factor);
	}

	@Override
	public CCScaleBy reverse() {
		return new CCScaleBy(duration, 1 / factor);
	}
}
