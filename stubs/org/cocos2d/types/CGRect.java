/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float width, float height) {
		CGRect rect = new CGRect();
		rect.origin = CGPoint.ccp(x, y);
		rect.size = CGSize.make(width, height);
		return rect;
	}

	/** True when the two rectangles overlap or touch. */
	public static boolean intersects(CGRect a, CGRect b) {
		return !(a.origin.x + a.size.width < b.origin.x || b.origin.x + b.size.width < a.origin.x
				|| a.origin.y + a.size.height < b.origin.y || b.origin.y + b.size.height < a.origin.y);
	}

	public boolean contains(float x, float y) {
		return x >= origin.x && y >= origin.y && x < origin.x + size.width && y < origin.y + size.height;
	}
}
