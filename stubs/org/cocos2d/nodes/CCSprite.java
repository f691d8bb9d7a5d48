/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

/** An image node whose content size is its texture rect. */
public class CCSprite extends CCNode {
	private final CCTexture2D texture;
	private boolean flipX;

	public static CCSprite sprite(String file) {
		CCTexture2D texture = new CCTexture2D(file);
		return new CCSprite(texture, CGRect.make(0, 0, texture.getWidth(), texture.getHeight()));
	}

	public static CCSprite sprite(CCTexture2D texture, CGRect rect) {
		return new CCSprite(texture, rect);
	}

	protected CCSprite(CCTexture2D texture, CGRect rect) {
		this.texture = texture;
		setTextureRect(rect, false);
	}

	public void setTextureRect(CGRect rect, boolean rotated) {
		setContentSize(rect.size.width, rect.size.height);
	}

	/** Shows one frame of an animation. */
	public void setDisplayFrame(CCSpriteFrame frame) {
		setTextureRect(frame.getRect(), false);
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}
}
