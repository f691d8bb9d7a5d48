/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.nodes;

import java.util.ArrayList;

/** A named list of frames. */
public class CCAnimation {
	private final ArrayList<CCSpriteFrame> frames;

	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		return new CCAnimation(frames);
	}

	protected CCAnimation(ArrayList<CCSpriteFrame> frames) {
		this.frames = new ArrayList<CCSpriteFrame>(frames);
	}

	public ArrayList<CCSpriteFrame> frames() {
		return frames;
	}
}
