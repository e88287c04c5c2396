/*
 * Glide target that takes a decoded bitmap, applies it as wallpaper and records the event. It
 * first saves the bitmap to a temp file and opens the system crop-and-set screen. If that throws,
 * it sets the wallpaper directly and deletes the temp file. It then refreshes the widgets, hides
 * the progress bar and bumps a stored set count. When collection is enabled, it also writes the
 * count to the realtime database and updates a shared counter by transaction.
 */
package app.home.listeners;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.widget.Toast;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.receiver.WallpaperInfoWidget;
import com.solvetix.bingwalls.ui.HomeActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.gif.FirebaseHelper;
import progress.ProgressBarHandler;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.ui.FirebaseStats;
import app.ui.Prefs;
import app.ui.Utils;

public final class WallpaperBitmapTarget extends CustomTarget<Bitmap> {
    public final HomeActivity activity;
    public final String info;

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load only hides the progress bar. progressBar is a late-initialized property,
        // so reaching this before the activity sets it throws rather than skipping.
        ProgressBarHandler progressBar = this.activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisible(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        HomeActivity homeActivity = this.activity;
        String info = this.info;
        Objects.requireNonNull(homeActivity);
        WallpaperManager instance = WallpaperManager.getInstance(BaseApplication.companion.getInstance());
        try {
            // Request code 101 carries the crop result back to the activity; the info is stored
            // only if the crop screen starts without throwing.
            homeActivity.startActivityForResult(instance.getCropAndSetWallpaperIntent(homeActivity.saveTempImage(resource)), 101);
            Prefs.instance.setWallpaperInfo(info);
        } catch (Exception e) {
            e.getMessage();
            homeActivity.setWallpaper(resource);
            Prefs.instance.setWallpaperInfo(info);
            homeActivity.deleteTempImage();
        } catch (Error e) {
            e.getMessage();
            homeActivity.setWallpaper(resource);
            Prefs.instance.setWallpaperInfo(info);
            Toast.makeText(homeActivity, "Crop Not Supported By Device!", Toast.LENGTH_SHORT).show();
            homeActivity.deleteTempImage();
        } finally {
            // Refresh the wallpaper info widgets in every case.
            Intent intent = new Intent(homeActivity, WallpaperInfoWidget.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManagerInstance = AppWidgetManager.getInstance(homeActivity);
            ComponentName componentName = new ComponentName(homeActivity.getApplicationContext(), WallpaperInfoWidget.class);
            // The extra lists every placed widget id of that provider, so each instance gets the
            // update.
            intent.putExtra("appWidgetIds", appWidgetManagerInstance.getAppWidgetIds(componentName));
            homeActivity.sendBroadcast(intent);
        }
        // progressBar gets the same uninitialized check as in onLoadFailed, after the widget
        // broadcast has gone out.
        ProgressBarHandler progressBar = this.activity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisible(false);
        Prefs prefs = Prefs.instance;
        // Each set adds one to the stored count, so 4 becomes 5. countCode is read only after this
        // write.
        // The count has a key of its own: key_auto holds the auto-change mode.
        String countKey = BaseApplication.companion.getInstance().getString(R.string.key_set_count);
        prefs.putValue(countKey, prefs.get(countKey, 0) + 1);
        String countCode = String.valueOf(prefs.get(countKey, 0));
        StringBuilder nodeBuilder = new StringBuilder("SetWall/");
        // Builds the node name SetWall/ followed by the app's launchDate.
        nodeBuilder.append(BaseApplication.companion.getInstance().launchDate);
        String nodeManual = nodeBuilder.toString();
        // Record the count in the realtime database when enabled.
        if (prefs.isUserCountCollection()) {
            try {
                FirebaseDatabase database = FirebaseHelper.getDatabase();
                DatabaseReference reference = database.getReference();
                String basePath = FirebaseStats.rootPath;
                Utils utils = Utils.INSTANCE;
                // The count is written at rootPath +
                // Manual/27/SetWall/<launchDate>/<android_id>/<device name>. It replaces any
                // earlier value there, so each device keeps one latest count per launch date and
                // device name.
                reference.child(basePath + "Manual/27/" + nodeManual)
                        .child(Settings.Secure.getString(BaseApplication.companion.getInstance().getContentResolver(), "android_id"))
                        .child(utils.getDeviceName())
                        .setValue(countCode);
                // The shared Auto node goes through a transaction, so concurrent writers from
                // other devices do not overwrite each other's updates.
                database.getReference().child(FirebaseStats.rootPath + "Auto/27/SetWall/Auto").runTransaction(new FirebaseStats.UpdateCounterTransaction());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Timber.Forest.d("AppLog ==>FireDB==>" + e.getMessage());
            }
        }
    }

    public WallpaperBitmapTarget(HomeActivity activity, String info) {
        super();
        this.activity = activity;
        this.info = info;
    }
}
