/*
 * Runs a home-screen widget whose single icon starts a background wallpaper update when tapped.
 * onUpdate gives each widget the icon's colour and opacity from Prefs and a broadcast
 * PendingIntent carrying clickAction. onReceive catches that broadcast and enqueues one
 * UpdaterWorker request. A static canUpdate flag, shared by all widget instances, blocks further
 * enqueues after the first. In the code shown it is set back to true only in onEnabled. onEnabled
 * also shows a one-time hint toast, tracked by an int preference.
 */
package com.solvetix.bingwalls;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.ui.Prefs;

import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.utils.UpdaterWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Implementation of App Widget functionality.
 */
public final class RefreshWallWidget extends AppWidgetProvider {

  public static final Companion companion = new Companion();
  /**
   * Static so every provider instance sees one flag; once false, taps only show "Already In
   * Progress" until onEnabled runs again.
   */
  public static boolean canUpdate = true;

  /**
   * The same string is set on the click intent in onUpdate and compared in onReceive, so the two
   * must stay equal.
   */
  public String clickAction = "ON_CLICK_ACTION";

  static {
    System.currentTimeMillis();
  }

  @Override
  public void onEnabled(Context context) {
    Timber.tag("JordanWidget").d("onEnabled");

    // The stored value defaults to 0 when unset, so the first enable shows the toast and then
    // writes 1 to suppress it later.
    int infoShown = ((Number) Prefs.instance.get(
        BaseApplication.companion.getInstance().getString(R.string.key_widget_info_toast), Integer.valueOf(0)
    )).intValue();

    if (infoShown == 0) {
      Toast.makeText(context, "Go to App Settings for Widget Color and Visibility",
          Toast.LENGTH_LONG).show();
      Prefs.instance.putValue(
          BaseApplication.companion.getInstance().getString(R.string.key_widget_info_toast), 1
      );
    }

    canUpdate = true;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Calling super first lets AppWidgetProvider dispatch the standard widget broadcasts to
    // onUpdate, onEnabled and onDisabled.
    super.onReceive(context, intent);

    Timber.tag("JordanWidget").d("onReceive");

    // A null intent yields a null action, which never equals clickAction, so it is ignored.
    if (Intrinsics.areEqual(intent == null ? null : intent.getAction(), clickAction)) {

      if (canUpdate) {
        System.currentTimeMillis();
        // The flag is cleared before building the request, so a second tap arriving meanwhile gets
        // the toast instead of a second job.
        canUpdate = false;

        final WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> workerBuilder =
            new OneTimeWorkRequest.Builder(UpdaterWorker.class);
        final HashMap<String, String> map = new HashMap<>();
        // The worker's input carries a single key "FROM" with value "WidgetCount".
        map.put("FROM", "WidgetCount");
        final Data inputData = new Data(map);
        Data.toByteArrayInternal(inputData);
        workerBuilder.setInputData(inputData);
        final WorkRequest workerJob = workerBuilder.build();

        // With a null context nothing is enqueued, yet canUpdate has already been set false.
        if (context != null) {
          WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
          OneTimeWorkRequest localJob = (OneTimeWorkRequest) workerJob;
          Objects.requireNonNull(workManager);
          workManager.enqueue(Collections.singletonList(localJob));
        }
      } else {
        Toast.makeText(context, "Already In Progress", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    Timber.tag("JordanWidget").d("onUpdate");

    for (int appWidgetId : appWidgetIds) {
      Intent intent = new Intent(context, RefreshWallWidget.class);
      intent.setAction(clickAction);
      // Request code 0 and an identical intent for every widget id mean all widgets share one
      // PendingIntent.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
          PendingIntent.FLAG_IMMUTABLE);
      updateAppWidget(context, appWidgetManager, appWidgetId, pendingIntent);
    }
  }

  private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                               PendingIntent intent) {
    Timber.tag("JordanWidget").d("updateAppWidget");

    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.refresh_wall_widget);
    // Colour and opacity come from Prefs on each update; the opacity is cast to int, dropping any
    // fraction, before setAlpha.
    views.setInt(R.id.ivRefresh, "setColorFilter", Prefs.instance.getWidgetColor());
    views.setInt(R.id.ivRefresh, "setAlpha", (int) Prefs.instance.getWidgetOpacity());
    views.setOnClickPendingIntent(R.id.ivRefresh, intent);
    // Replaces the widget's whole view set with these RemoteViews for this id.
    appWidgetManager.updateAppWidget(appWidgetId, views);
  }

  @Override
  public void onDisabled(Context context) {
    Timber.tag("JordanWidget").d("onDisabled");
  }

  public static final class Companion {
  }
}
