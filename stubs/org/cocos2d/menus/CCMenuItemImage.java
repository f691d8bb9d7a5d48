/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** The game makes these through CCMenuItemSprite's item(). */
public class CCMenuItemImage extends CCMenuItemSprite {

	protected CCMenuItemImage(CCNode normal, Object target, String selector) {
		super(normal, target, selector);
	}
}
