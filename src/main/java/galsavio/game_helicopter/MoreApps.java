/*
 * Fills a titleless grid through GridViewAdapter with the titles from the more_apps_titles array
 * and four drawables listed in the same order. A tap starts a view intent for the store page whose
 * package is the prefix plus the APPS entry at the tapped position.
 */
package galsavio.game_helicopter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A grid of the four listings AdsActivity opens, each with its name and icon; a tap opens that
 * listing's store page.
 */
public class MoreApps extends Activity {

	/**
	 * Indexed by grid position, so this order must match the titles array and the icons list;
	 * position 2, for one, opens funny_photo_editor.
	 */
	static final String[] APPS = { "photo_balloons", "photo_aquarium", "funny_photo_editor",
			"love_photos_live_wallpaper" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_apps);
		ArrayList titles = new ArrayList(Arrays.asList(getResources().getStringArray(
				R.array.more_apps_titles)));
		ArrayList icons = new ArrayList(Arrays.asList(R.drawable.photo_balloons,
				R.drawable.photo_aquarium, R.drawable.funny_photo_editor,
				R.drawable.love_photos_live_wallpaper));
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new GridViewAdapter(this, titles, icons));
		grid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=galsavio."
						+ APPS[position]));
				startActivity(intent);
			}
		});
	}
}
