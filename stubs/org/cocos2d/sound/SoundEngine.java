/* Stand-in for the cocos2d-android engine, which no registry serves: nothing is drawn. */
package org.cocos2d.sound;

import java.util.ArrayList;

import android.content.Context;

/**
 * Plays nothing. Keeps what was asked for, so a run can read it: the music resource and whether
 * it loops or is paused, the volume, and the effect ids preloaded, played and released. A
 * resource id that the app does not have throws, as loading it would.
 */
public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();

	public int music;
	public boolean looping, paused;
	public float volume = 1;
	public final ArrayList<Integer> preloaded = new ArrayList<Integer>();
	public final ArrayList<Integer> effects = new ArrayList<Integer>();
	public final ArrayList<Integer> released = new ArrayList<Integer>();

	public static SoundEngine sharedEngine() {
		return engine;
	}

	public void playSound(Context context, int resId, boolean loop) {
		context.getResources().getResourceName(resId);
		music = resId;
		looping = loop;
		paused = false;
	}

	public void pauseSound() {
		paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void setSoundVolume(float volume) {
		this.volume = volume;
	}

	public void preloadEffect(Context context, int resId) {
		context.getResources().getResourceName(resId);
		preloaded.add(resId);
	}

	public void playEffect(Context context, int resId) {
		context.getResources().getResourceName(resId);
		effects.add(resId);
	}

	public void realesSound(int resId) {
		released.add(resId);
	}
}
