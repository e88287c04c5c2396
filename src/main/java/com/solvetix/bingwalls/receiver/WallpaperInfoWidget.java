/*
 * Home-screen widget that shows the wallpaper info text read from Prefs. onUpdate attaches to each
 * widget's text view a broadcast PendingIntent that carries clickAction and is aimed back at this
 * provider. A tap therefore arrives in onReceive, which rereads the text and pushes it to every
 * instance of this widget.
 */
package com.solvetix.bingwalls.receiver;

import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.solvetix.bingwalls.R;

import java.util.Objects;

import app.ui.Prefs;

import timber.log.Timber;

public final class WallpaperInfoWidget extends AppWidgetProvider {
    /**
     * Both the intent built in onUpdate and the check in onReceive read this field, so changing it
     * after updates were sent stops older taps from matching.
     */
    public String clickAction = "ON_CLICK_ACTION_INFO";

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {
            // An explicit intent directed at the current class (the "AppWidgetProvider"), similar to how a button broadcast is being handled.
            Intent intent = new Intent(context, WallpaperInfoWidget.class);
            intent.setAction(clickAction);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            updateAppWidget(context, appWidgetManager, appWidgetId, pendingIntent);
        }
    }

    private void updateAppWidget(
            Context context,
            AppWidgetManager appWidgetManager,
            int appWidgetId,
            PendingIntent pendingIntent) {
        Timber.tag("WallWidget").d("updateAppWidget");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_wall_info);
        views.setTextViewText(R.id.tvInfo, Prefs.instance.getWallpaperInfo());
        // Register an onClickListener
        views.setOnClickPendingIntent(R.id.tvInfo, pendingIntent);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class sends standard widget broadcasts such as APPWIDGET_UPDATE on to onUpdate.
        // The custom tap action reaches the check below instead.
        super.onReceive(context, intent);
        // Refreshes the info text when the widget is tapped.
        if (Objects.equals(intent != null ? intent.getAction() : null, clickAction)) {
            String packageName = context.getPackageName();
            RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget_wall_info);
            remoteViews.setTextViewText(R.id.tvInfo, Prefs.instance.getWallpaperInfo());
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Collects every placed instance of this provider, so one tap refreshes the text in
            // all of them.
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, WallpaperInfoWidget.class));
            // A partial update changes only the text and keeps the click intent set earlier. A
            // full updateAppWidget with these views would drop it.
            appWidgetManager.partiallyUpdateAppWidget(ids, remoteViews);
        }
    }
}
