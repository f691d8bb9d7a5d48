/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.menus;

import java.util.ArrayList;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** A touch-enabled layer of items placed relative to its position. */
public class CCMenu extends CCLayer {

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items) {
			menu.addChild(item);
		}
		menu.setIsTouchEnabled(true);
		return menu;
	}

	/** On touch up, activates the item whose box holds the point in the menu's space. */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CGPoint point = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		CGPoint origin = getPosition();
		// Hidden items still fire here; cocos2d skips hidden or disabled items.
		for (CCNode child : new ArrayList<CCNode>(getChildren())) {
			if (child.getBoundingBox().contains(point.x - origin.x, point.y - origin.y)) {
				((CCMenuItem) child).activate();
				return true;
			}
		}
		return false;
	}
}
