/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * A scene-graph node: children, placement, running actions and schedules. The director steps the
 * nodes of the running scene once a frame.
 */
public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	private final ArrayList<Timer> timers = new ArrayList<Timer>();
	private CCNode parent;
	private int tag;
	private CGPoint position = CGPoint.ccp(0, 0);
	private CGPoint anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	private CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true;
	private ccColor3B color = ccColor3B.ccWHITE;
	private int opacity = 255;

	private static class Timer {
		UpdateCallback callback;
		String selector;
		float interval, elapsed;
	}

	/** Calls target's public method of that name taking one argument of the given type. */
	public static void perform(Object target, String selector, Class<?> type, Object argument) {
		try {
			target.getClass().getMethod(selector, type).invoke(target, argument);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** A child that has a parent moves to this node. The z order is not kept: nothing is drawn. */
	public void addChild(CCNode child, int z) {
		if (child.parent != null) {
			child.parent.children.remove(child);
		}
		children.add(child);
		child.parent = this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup) {
				child.cleanup();
			}
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children)) {
			removeChild(child, cleanup);
		}
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null) {
			parent.removeChild(this, cleanup);
		}
	}

	/** Stops this node's and its children's actions and schedules. */
	public void cleanup() {
		stopAllActions();
		timers.clear();
		for (CCNode child : children) {
			child.cleanup();
		}
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setPosition(CGPoint position) {
		setPosition(position.x, position.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setContentSize(float width, float height) {
		contentSize = CGSize.make(width, height);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}

	public ccColor3B getColor() {
		return color;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	/** The box in the parent's space from position, anchor point, content size and scale. */
	public CGRect getBoundingBox() {
		// Rotation is left out here; cocos2d's box also encloses the node as rotated.
		float width = contentSize.width * scaleX, height = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height,
				width, height);
	}

	public CCAction runAction(CCAction action) {
		action.startWithTarget(this);
		actions.add(action);
		return action;
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void schedule(UpdateCallback callback) {
		Timer timer = new Timer();
		timer.callback = callback;
		timers.add(timer);
	}

	/** Calls the public method of that name taking a float once every interval seconds. */
	public void schedule(String selector, float interval) {
		Timer timer = new Timer();
		timer.selector = selector;
		timer.interval = interval;
		timers.add(timer);
	}

	public void unschedule(UpdateCallback callback) {
		for (Timer timer : new ArrayList<Timer>(timers)) {
			if (timer.callback == callback) {
				timers.remove(timer);
			}
		}
	}

	public void unschedule(String selector) {
		for (Timer timer : new ArrayList<Timer>(timers)) {
			if (selector.equals(timer.selector)) {
				timers.remove(timer);
			}
		}
	}

	/**
	 * One frame: steps this node's actions and schedules, then its children's. Copies of the lists
	 * are walked, since callbacks add and remove children, actions and schedules.
	 */
	void step(float delta) {
		for (CCAction action : new ArrayList<CCAction>(actions)) {
			if (actions.contains(action)) {
				action.step(delta);
				if (action.isDone()) {
					actions.remove(action);
				}
			}
		}
		for (Timer timer : new ArrayList<Timer>(timers)) {
			if (!timers.contains(timer)) {
				continue;
			}
			if (timer.callback != null) {
				timer.callback.update(delta);
			} else if ((timer.elapsed += delta) >= timer.interval) {
				timer.elapsed -= timer.interval;
				// Passes the interval and keeps the overrun; cocos2d passes the elapsed time and
				// resets it to zero.
				perform(this, timer.selector, float.class, timer.interval);
			}
		}
		for (CCNode child : new ArrayList<CCNode>(children)) {
			if (child.parent == this) {
				child.step(delta);
			}
		}
	}
}
