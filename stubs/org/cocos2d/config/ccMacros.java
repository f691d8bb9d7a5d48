/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.config;

public class ccMacros {
	public static float CC_RADIANS_TO_DEGREES(float angle) {
		return (float) Math.toDegrees(angle);
	}

	public static float CC_DEGREES_TO_RADIANS(float angle) {
		return (float) Math.toRadians(angle);
	}
}
