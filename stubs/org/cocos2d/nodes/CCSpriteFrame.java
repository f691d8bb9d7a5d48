/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/** A rect of a texture. */
public class CCSpriteFrame {
	private final CGRect rect;

	public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		// The texture and offset are dropped here, while cocos2d's frame keeps both.
		return new CCSpriteFrame(rect);
	}

	protected CCSpriteFrame(CGRect rect) {
		this.rect = rect;
	}

	public CGRect getRect() {
		return rect;
	}
}
