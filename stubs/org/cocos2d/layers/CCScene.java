/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

/** The root of what the director runs. */
public class CCScene extends CCNode {

	public static CCScene node() {
		return new CCScene();
	}
}
