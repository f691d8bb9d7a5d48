/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * copy() throws in this stub; cocos2d's CCMoveTo returns a fresh copy.
 */
public class CCMoveTo extends CCIntervalAction {
	protected final CGPoint end;
	protected CGPoint start;

	public static CCMoveTo action(float duration, CGPoint position) {
		return new CCMoveTo(duration, position);
	}

	protected CCMoveTo(float duration, CGPoint position) {
		super(duration);
		end = position;
	}

	@Override
	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		start = node.getPosition();
	}

	@Override
	public void update(float time) {
		target.setPosition(start.x + (end.x - start.x) * time, start.y + (end.y - start.y) * time);
	}
}
