/*
 * Runs a scheduled job that refreshes the wallpaper in the background. onStartJob may post
 * notifications, then starts a coroutine on the IO dispatcher that runs hitApi. hitApi fetches two
 * image lists for the stored region and stores both responses. loadRandomWallpaper then picks a
 * stored image and has Glide load it into WallpaperTarget. Failures end the job through
 * jobFinished with a reschedule request; on success the JobParameters are passed on to
 * WallpaperTarget. Prefs supplies the region, the auto mode and the last random index shared
 * between runs.
 */
package com.solvetix.bingwalls.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.os.Build
import android.system.ErrnoException
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.room.Room

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvetix.bingwalls.R
import com.solvetix.bingwalls.base.BaseApplication
import com.solvetix.bingwalls.db.AppDatabase
import com.solvetix.bingwalls.ui.HomeActivity
import app.gif.FirebaseHelper
import app.network.ApiClients
import app.network.WallsService
import app.ui.Prefs.INSTANCE as Prefs
import app.ui.Utils
import com.solvetix.bingwalls.model.ImageResponse.ImageItem as Images
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import timber.log.Timber

@SuppressLint("SpecifyJobSchedulerIdRange")
class ChangeJobService : JobService() {

    /**
     * Created on first use by getRepository and reused for the life of this service instance.
     */
    private var repository: WallsService? = null
    /**
     * Fixed id, so the progress notification from each run replaces the previous one instead of
     * stacking.
     */
    var notificationId = 1155
    /**
     * Used as both the channel id and its visible name, and as the channel id passed to each
     * builder.
     */
    private var channelName: String = "Wallpaper Updates"

    private fun getRepository(): WallsService {
        if (repository == null) {
            repository = ApiClients.createApi(false) as WallsService
        }
        return repository!!
    }

    /**
     * Needs both responses to succeed before it stores images and moves on. Every other outcome,
     * including any thrown exception, calls jobFinished with reschedule set to true.
     */
    internal suspend fun hitApi(region: String, params: JobParameters) {
        Timber.d("SamLog=>hitApi: ")
        try {
            // The calls run one after another, so an exception from the first means the second is
            // never made.
            val responseArchive = getRepository().getImageArchive(region)
            val responseMore = getRepository().getMoreImages(region)
            if (responseArchive.isSuccessful && responseMore.isSuccessful) {
                // A successful response with a null body throws here and lands in the generic
                // Exception branch.
                val archiveImageList: MutableList<Images> = responseArchive.body()!!.images
                val moreImages: MutableList<Images> = responseMore.body()!!.images
                archiveImageList.addAll(moreImages)
                Utils.storeImages(responseArchive)
                Utils.storeImages(responseMore)
                loadRandomWallpaper(params)
                Timber.d("SamLog=>hitApi: BothSuccess")
            } else {
                Timber.d("SamLog=>hitApi: BothNotSuccess")
                Timber.d("SamLog=>hitApi: jobFinished")
                jobFinished(params, true)
            }
        } catch (e: UnknownHostException) {
            Timber.d("SamLog=>hitApi: exception" + e.message)
            Timber.d("SamLog=>hitApi: jobFinished")
            jobFinished(params, true)
        } catch (e: ErrnoException) {
            Timber.d("SamLog=>hitApi: exception" + e.message)
            Timber.d("SamLog=>hitApi: jobFinished")
            jobFinished(params, true)
        } catch (e: ConnectException) {
            Timber.d("SamLog=>hitApi: exception" + e.message)
            Timber.d("SamLog=>hitApi: jobFinished")
            jobFinished(params, true)
        } catch (e: Exception) {
            Timber.d("SamLog=>hitApi: exception" + e.message)
            Timber.d("SamLog=>hitApi: jobFinished")
            FirebaseCrashlytics.getInstance().recordException(e)
            jobFinished(params, true)
        }
    }

    /**
     * Opens the per-region Room database, reads every stored image, closes it, chooses an index
     * and hands the image to Glide.
     */
    internal suspend fun loadRandomWallpaper(parameters: JobParameters) {
        val db = Room.databaseBuilder(
            this@ChangeJobService,
            AppDatabase::class.java,
            "IMAGE_RESPONSE_ROOM_" + Prefs.getRegion()
        ).apply {
            allowMainThreadQueries()
            // On a schema version mismatch the database is dropped and rebuilt, so any stored
            // images are lost.
            fallbackToDestructiveMigration()
        }.build()

        // Stays 0 unless auto mode is 1 and images exist, so with auto mode off the first stored
        // image is always used.
        var randomInt = 0

        val images = db.imagesDao().getAll()
        db.close()

        if ((Prefs.getAutoMode() == 1) && (!images.isNullOrEmpty())) {
            val maxRandomNumber = images.size
            var random = Random()

            // Pick an index different from the last one used
            randomInt = random.nextInt(maxRandomNumber)
            // With more than one image, redraws until the index differs from the one saved by the
            // previous run; if none was saved, 1 is used instead. For 5 images, maxRandomNumber is
            // 5, so indices 0 to 4 are drawn.
            while (images.size > 1 && randomInt == Prefs.get(
                    BaseApplication.getInstance().getString(R.string.key_last_random_number),
                    1
                )
            ) {
                random = Random()
                randomInt = random.nextInt(maxRandomNumber)
            }
            // Saved so the next run's redraw loop can avoid repeating this index.
            Prefs.putValue(
                BaseApplication.getInstance().getString(R.string.key_last_random_number),
                randomInt
            )
        }

        // With a null or empty list the image is null and the URL becomes empty, yet Glide is
        // still called and WallpaperTarget receives null.
        val bestImage = if (images.isNullOrEmpty()) {
            null
        } else {
            images[randomInt]
        }
        val wallpaperUrl = bestImage?.url ?: ""

        // Swaps the landscape size token for the portrait one, for example "a_1920x1080.jpg"
        // becomes "a_1080x1920.jpg"; a URL without the token is unchanged.
        val finalWallUrl = wallpaperUrl.replace("1920x1080", "1080x1920")
        // This path never calls jobFinished itself; the parameters go to WallpaperTarget.
        Glide.with(this)
            .asBitmap()
            .load(finalWallUrl)
            .into(WallpaperTarget(this, bestImage, parameters))

    }

    /**
     * Posts a separate, tappable notification that opens HomeActivity. The random id from 0 to
     * 999998 keeps it from replacing the progress notification.
     */
    private fun showNotification(message: String) {
        createNotificationChannel()
        val notifyIntent = Intent(this, HomeActivity::class.java)
        notifyIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pending = PendingIntent.getActivity(
            this, 0, notifyIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(this, channelName).apply {
            setSmallIcon(R.drawable.ic_logo_notification)
            color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            setContentText("Open app to complete the update!")
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setAutoCancel(true)
            setContentIntent(pending)
            priority = NotificationCompat.PRIORITY_LOW
        }
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        Timber.d("SamLog=>showPush: PushCreated")
        notificationManagerCompat.notify(Random().nextInt(999999), builder.build())
    }


    /**
     * Returning true tells the scheduler that work continues on another thread and the job stays
     * active until jobFinished is called.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        Timber.i("SamLog->onStartJob")
        // A notification setting of 1 shows an ongoing notification with an indeterminate progress
        // bar; auto-cancel is off.
        if (Prefs.getNotification() == 1) {
            val notificationText = getString(R.string.txt_refreshing_wallpaper) ?: ""

            createNotificationChannel()

            val builder = NotificationCompat.Builder(this, channelName).apply {
                setSmallIcon(R.drawable.ic_logo_notification)
                color = ContextCompat.getColor(this@ChangeJobService, R.color.colorPrimary)
                setContentText(notificationText)
                setAutoCancel(false)
                setProgress(0, 0, true)
                priority = NotificationCompat.PRIORITY_LOW
            }
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            Timber.d("SamLog=>showPush: PushCreated")
            notificationManagerCompat.notify(notificationId, builder.build())
        }

        // A value of 0 means no version was recorded, so only a recorded version below 27 gets the
        // migration notice, for example 26 but not 0.
        if (Prefs.getAppLastVersion() < 27 && Prefs.getAppLastVersion() != defaultValue) {
            showNotification("Major update! Click to migrate to new services.")
        }

        Timber.i("SamLog =>doBackgroundWork: ")
        // GlobalScope is not tied to the service, so the coroutine keeps running after onStopJob
        // or onDestroy.
        val job = GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // An empty stored region falls back to "city".
                val region = if (Prefs.getRegion().isEmpty()) {
                    "city"
                } else {
                    Prefs.getRegion()
                }
                hitApi(region, params)
            }
        }
        job.start()
        Timber.i("SamLog->onStartJob=> return true")
        return true

    }

    /**
     * Only API 26 and later have channels. Creating a channel that already exists with the same id
     * is allowed and only updates its name and description.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = channelName
            val descriptionText = "Uses to show notification on wallpaper updated!"
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(channelName, name, importance)
            mChannel.description = descriptionText
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.i("SamLog => onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("SamLog => onCreate")
    }

    /**
     * Returning true asks the scheduler to reschedule the job when the system stops it early.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        Timber.d("SamLog=>onStopJob: ")
        return true
    }

    companion object {
        /**
         * Sentinel compared against the stored app version in onStartJob.
         */
        const val defaultValue = 0

        @SuppressLint("SimpleDateFormat")
        fun countDailyWallpaper(service: ChangeJobService) {
            val basePath =
                if ("".isEmpty()) "" else "/"
            val dateCount = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                Date()
            )

            val database = FirebaseHelper.getDatabase()
            val refDownload = database
                .reference
                .child("${basePath}Auto/27/WallpaperAutoCount/$dateCount/Count")
            // The listener fires once with the current value and is then removed;
            // WallpaperCountListener gets the database and the reference for its own work.
            refDownload.addListenerForSingleValueEvent(
                WallpaperCountListener(
                    database,
                    refDownload
                )
            )
        }
    }

}
