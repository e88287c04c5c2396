/*
 * Glide target of the wallpaper change job: once the bitmap is decoded it applies it and ends the
 * job, telling JobScheduler whether to run it again.
 */
package com.solvetix.bingwalls.service

import android.app.WallpaperManager
import android.app.job.JobParameters
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationManagerCompat
import app.ui.Prefs
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvetix.bingwalls.db.ImagesRoomModel
import com.solvetix.bingwalls.receiver.WallpaperInfoWidget
import java.io.IOException

/**
 * Sets the image ChangeJobService picked as wallpaper (0 both screens, 1 home, 2 lock), stores its
 * text for the info widget and redraws it, clears the progress notification, counts the day's
 * change when counting is on, and finishes the job; a failed load or set asks for a retry.
 */
class WallpaperTarget(private val service: ChangeJobService, private val image: ImagesRoomModel?,
                      private val params: JobParameters) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(service)
            val type = Prefs.instance.wallpaperType
            // Type 0 passes both checks, so the same bitmap is set twice, lock screen first, with
            // different flags. Any other type sets nothing, yet the job still ends as done.
            if (type == 0 || type == 2) {
                // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                // backed up.
                wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK)
            }
            if (type == 0 || type == 1) {
                wallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM)
            }
        } catch (e: IOException) {
            // An IOException from either call ends the job with a reschedule and skips the widget,
            // the notification and the count.
            service.jobFinished(params, true)
            return
        }
        Prefs.instance.setWallpaperInfo(image!!.copyright)
        // Every placed instance of the info widget is collected, so the broadcast below updates
        // all of them.
        val ids = AppWidgetManager.getInstance(service)
            .getAppWidgetIds(ComponentName(service, WallpaperInfoWidget::class.java))
        // An explicit intent with ACTION_APPWIDGET_UPDATE and these ids makes the widget
        // provider's onUpdate run for them.
        service.sendBroadcast(Intent(service, WallpaperInfoWidget::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        // Cancels the notification posted under the service's notificationId.
        NotificationManagerCompat.from(service).cancel(service.notificationId)
        if (Prefs.instance.isUserCountCollection) {
            ChangeJobService.countDailyWallpaper(service)
        }
        // false tells JobScheduler the work is done and needs no reschedule.
        service.jobFinished(params, false)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed image load is treated like a failed set: the job ends and asks to be run again.
        service.jobFinished(params, true)
    }

    /**
     * No field keeps the bitmap after it is set, so there is nothing to release when Glide clears
     * the target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
