/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** An item that calls target.selector(item) when activated. */
public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	public void activate() {
		perform(target, selector, Object.class, this);
	}
}
