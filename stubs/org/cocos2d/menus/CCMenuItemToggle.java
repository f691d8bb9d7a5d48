/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.menus;

/** An item that steps through its items, then calls its selector. */
public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] items;
	private int selectedIndex;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem[] items) {
		super(target, selector);
		this.items = items;
		select(0);
	}

	public int selectedIndex() {
		return selectedIndex;
	}

	@Override
	public void activate() {
		select((selectedIndex + 1) % items.length);
		super.activate();
	}

	private void select(int index) {
		selectedIndex = index;
		setContentSize(items[index].getContentSize().width, items[index].getContentSize().height);
	}
}
