/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.opengl;

import java.util.ArrayList;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** A plain View whose touches go to every touch-enabled layer of the running scene. */
public class CCGLSurfaceView extends View {

	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
		if (CCDirector.sharedDirector().getRunningScene() != null) {
			collectTouchLayers(CCDirector.sharedDirector().getRunningScene(), layers);
		}
		for (CCLayer layer : layers) {
			// ACTION_CANCEL reaches no layer here, unlike cocos2d, which passes it on as a cancel.
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				layer.ccTouchesBegan(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.ccTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
				layer.ccTouchesEnded(event);
				break;
			}
		}
		return true;
	}

	private static void collectTouchLayers(CCNode node, ArrayList<CCLayer> layers) {
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
			layers.add((CCLayer) node);
		}
		for (CCNode child : node.getChildren()) {
			collectTouchLayers(child, layers);
		}
	}
}
