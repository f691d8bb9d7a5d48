/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.nodes;

/** A text node; the text is kept, the font is not loaded. */
public class CCLabel extends CCNode {
	private String text;

	public static CCLabel makeLabel(String text, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.setString(text);
		return label;
	}

	public void setString(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}
}
