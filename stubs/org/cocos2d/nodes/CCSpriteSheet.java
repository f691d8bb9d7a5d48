/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

/** A node holding one texture that its sprites are cut from. */
public class CCSpriteSheet extends CCNode {
	private final CCTexture2D texture;

	public static CCSpriteSheet spriteSheet(String file) {
		return new CCSpriteSheet(new CCTexture2D(file));
	}

	protected CCSpriteSheet(CCTexture2D texture) {
		this.texture = texture;
		setContentSize(texture.getWidth(), texture.getHeight());
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
