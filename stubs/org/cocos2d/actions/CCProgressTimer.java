/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

/** An image shown up to a percentage, 0 to 100, in the way its type says. */
public class CCProgressTimer extends CCSprite {
	private int type;
	private float percentage;

	public static CCProgressTimer progress(String file) {
		CCTexture2D texture = new CCTexture2D(file);
		return new CCProgressTimer(texture, CGRect.make(0, 0, texture.getWidth(), texture.getHeight()));
	}

	protected CCProgressTimer(CCTexture2D texture, CGRect rect) {
		super(texture, rect);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
