/*
 * Home-screen widget provider: on each update it builds the widget layout and makes a tap on its
 * watch view launch MainActivity, pushing the same views to every widget id it receives.
 */
package galsavio.game_helicopter;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WatchWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int appWidgetIds[]) {
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.widgetview);
		Intent intent = new Intent(context, MainActivity.class);
		// Uses request code 0 and no flags, so every widget shares one launch intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent , 0);
		views.setOnClickPendingIntent(R.id.watch, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
}
