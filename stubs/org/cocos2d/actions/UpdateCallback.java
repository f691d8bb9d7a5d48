/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.actions;

/** Called by the director on every frame for a node that scheduled it. */
public interface UpdateCallback {
	void update(float delta);
}
