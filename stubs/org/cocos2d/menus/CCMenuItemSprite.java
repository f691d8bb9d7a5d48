/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** An item the size of its normal image. */
public class CCMenuItemSprite extends CCMenuItem {

	public static CCMenuItemSprite item(CCNode normal, CCNode selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, target, selector);
	}

	protected CCMenuItemSprite(CCNode normal, Object target, String selector) {
		super(target, selector);
		setContentSize(normal.getContentSize().width, normal.getContentSize().height);
	}
}
