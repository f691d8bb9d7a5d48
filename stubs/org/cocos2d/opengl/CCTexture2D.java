/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.nodes.CCDirector;

/** An asset image; only its name and pixel size are kept. */
public class CCTexture2D {
	private final String file;
	private final int width, height;

	public CCTexture2D(String file) {
		this.file = file;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the size is read here; cocos2d also loads the pixels.
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("no asset " + file, e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	public String getFile() {
		return file;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
