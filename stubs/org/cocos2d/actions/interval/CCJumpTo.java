/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;

/** Moves to a point along jumps of the given height; ends on the point. */
public class CCJumpTo extends CCMoveTo {
	private final float height;
	private final int jumps;

	public static CCJumpTo action(float duration, CGPoint position, float height, int jumps) {
		return new CCJumpTo(duration, position, height, jumps);
	}

	protected CCJumpTo(float duration, CGPoint position, float height, int jumps) {
		super(duration, position);
		this.height = height;
		this.jumps = jumps;
	}

	@Override
	public void update(float time) {
		float part = (time * jumps) % 1;
		target.setPosition(start.x + (end.x - start.x) * time,
				start.y + (end.y - start.y) * time + height * 4 * part * (1 - part));
	}
}
