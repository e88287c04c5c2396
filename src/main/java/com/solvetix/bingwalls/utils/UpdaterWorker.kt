/*
 * Sets the device wallpaper as a WorkManager coroutine job. The image comes from a custom URL in
 * the input data, or from a per-region Room list that is refetched from the API once it is a day
 * old. Glide downloads the image and sets it on the home screen, the lock screen or both, then
 * refreshes the info widgets, can post a notification and can report a count to Firebase. The
 * download callbacks run asynchronously and record the outcome in finalResult through
 * updateSuccess or updateFailure. These also set attempt to 20, which ends the foreground polling
 * loop so that doWork can return.
 */
package com.solvetix.bingwalls.utils

import android.app.PendingIntent
import android.app.WallpaperManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.system.ErrnoException
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.network.ApiClients as ApiClient
import app.network.WallsService as ApiService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvetix.bingwalls.R
import com.solvetix.bingwalls.RefreshWallWidget
import com.solvetix.bingwalls.base.BaseApplication
import com.solvetix.bingwalls.db.AppDatabase
import com.solvetix.bingwalls.db.ImagesRoomModel
import com.solvetix.bingwalls.receiver.WallpaperInfoWidget
import com.solvetix.bingwalls.ui.HomeActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import app.ui.NotificationHelper
import app.ui.Prefs
import app.ui.Utils
import helpers.WidgetCountListener
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * bing wallpaper of the day
 * worker class to load wallpaper in the background
 */
public class UpdaterWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private val notificationChannel: String = "Wallpaper Updates"
    /**
     * Id for the progress notification, from 0 to 9998. It is fixed for each worker instance so
     * that every loop pass updates the same notification.
     */
    private val progressNotificationId: Int = Random().nextInt(9999)
    private val notificationId: Int = 1155
    /**
     * True only when the input FROM equals WidgetCount. It changes how loadFromDb picks an image
     * and makes startJob reset RefreshWallWidget.canUpdate.
     */
    private val fromWidget: Boolean = inputData.getString("FROM") == "WidgetCount"
    private val customNotification: String? = inputData.getString("CUSTOM_NOTIFICATION")
    private val customMessage: String = inputData.getString("CUSTOM_MESSAGE") ?: ""
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    /**
     * Created on first use by getApiService and then reused for the rest of this worker's life.
     */
    private var apiService: ApiService? = null
    /**
     * doWork returns this once a success or failure is recorded, and a failure otherwise.
     */
    private lateinit var finalResult: Result
    /**
     * Loop counter for createDummyNotification. updateSuccess and updateFailure jump it to 20 to
     * stop the wait.
     */
    private var attempt: Int = 1
    /**
     * When set and not blank, this URL skips both the API and the database.
     */
    private val customUrl: String? = inputData.getString("CUSTOM_URL")

    private fun getApiService(): ApiService {
        if (apiService == null) {
            apiService = ApiClient.createApi(false) as ApiService
        }
        return apiService!!
    }

    private suspend fun doBackgroundWork() {
        try {
            if (customUrl != null && customUrl.isNotBlank()) {
                // The custom path needs CUSTOM_NOTIFICATION. If it is absent, the non-null
                // assertion throws and the catch below records a failure.
                setWallpaperFromUrl(context, customUrl, customNotification!!)
                return
            }
            // Elapsed milliseconds are divided down to whole days. For example, 30 hours gives 1,
            // so the API is called; 23 hours gives 0, so the stored list is used. autoMode 2
            // forces the API call on every run.
            if ((System.currentTimeMillis() - Date(Prefs.instance.dbTimeStamp).time) / 1000 / 60 / 60 / 24 >= 1
                    || Prefs.instance.autoMode == 2) {
                Timber.i("AkashData =>doBackgroundWork->hitApi()")
                hitApi(Prefs.instance.region)
            } else {
                Timber.i("AkashData =>doBackgroundWork->loadFromDb()")
                loadFromDb()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            updateFailure()
        }
    }

    private suspend fun hitApi(region: String) {
        Timber.d("AkashLog=>hitApi: ")
        try {
            val apiResponse = getApiService().getImageArchive(region)
            // A non-2xx response fails the run without touching the stored list.
            if (!apiResponse.isSuccessful) {
                Timber.d("AkashLog=>hitApi: BothNotSuccess")
                Timber.d("AkashLog=>hitApi: jobFinished")
                updateFailure()
            } else {
                val imagesBing = apiResponse.body()!!
                Utils.storeImages(apiResponse)
                // Waits one second after storing the response, before loadFromDb reads the
                // region's list.
                delay(1000)
                loadFromDb()
                Timber.d("AkashLog=>hitApi: BothSuccess")
            }
        } catch (ee: UnknownHostException) {
            Timber.d("AkashLog=>hitApi: exception" + ee.message)
            Timber.d("AkashLog=>hitApi: jobFinished")
            updateFailure()
        } catch (ee: ErrnoException) {
            Timber.d("AkashLog=>hitApi: exception" + ee.message)
            Timber.d("AkashLog=>hitApi: jobFinished")
            updateFailure()
        } catch (ee: ConnectException) {
            Timber.d("AkashLog=>hitApi: exception" + ee.message)
            Timber.d("AkashLog=>hitApi: jobFinished")
            updateFailure()
        } catch (e: Exception) {
            Timber.d("AkashLog=>hitApi: exception" + e.message)
            Timber.d("AkashLog=>hitApi: jobFinished")
            FirebaseCrashlytics.getInstance().recordException(e)
            updateFailure()
        }
    }

    private suspend fun loadFromDb() {
        // The database name ends with the region, so each region reads its own file. It is closed
        // as soon as the list has been read.
        val appDatabase = Room.databaseBuilder(context, AppDatabase::class.java,
                "IMAGE_RESPONSE_ROOM_" + Prefs.instance.region)
                .fallbackToDestructiveMigration()
                .build()
        val imagesList = appDatabase.imagesDao().getAll()
        appDatabase.close()
        var randomNumber: Int
        // The widget path does not check for an empty list. With zero images nextInt(0) throws,
        // and doBackgroundWork's catch records a failure.
        if (fromWidget) {
            if (Prefs.instance.widgetAction == 1) {
                // nextInt(size) yields 0 to size - 1, so with 8 images the pick is 0 to 7. With
                // more than one image it is re-rolled until it differs from the last stored pick,
                // which defaults to 1.
                randomNumber = Random().nextInt(imagesList.size)
                while (imagesList.size > 1 && randomNumber == Prefs.instance.get(BaseApplication.getInstance().getString(R.string.key_last_random_number), 1) as Int) {
                    randomNumber = Random().nextInt(imagesList.size)
                }
                Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_last_random_number), randomNumber)
            } else {
                // Any widgetAction other than 1 always takes index 0.
                randomNumber = 0
            }
        } else {
            // pick a random stored image that differs from the last one picked
            randomNumber = if (Prefs.instance.autoMode == 1 && imagesList.isNotEmpty()) {
                randomNumber = Random().nextInt(imagesList.size)
                while (imagesList.size > 1 && randomNumber == Prefs.instance.get(BaseApplication.getInstance().getString(R.string.key_last_random_number), 1) as Int) {
                    randomNumber = Random().nextInt(imagesList.size)
                }
                Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_last_random_number), randomNumber)
                randomNumber
            } else {
                // Index 0 is used when autoMode is not 1 or when the list is empty; with an empty
                // list, the null model below leads to failure.
                0
            }
        }
        var imagesRoomModel: ImagesRoomModel? = null
        if (imagesList.isNotEmpty()) {
            imagesRoomModel = imagesList[randomNumber]
        }
        // If the chosen URL matches the stored value, the run succeeds without downloading or
        // setting anything; with no stored image it fails.
        if (imagesRoomModel?.url == Prefs.instance.get(BaseApplication.getInstance().getString(R.string.key_last_wallpaper_hash), "") as String?) {
            updateSuccess()
        } else if (imagesRoomModel != null) {
            setWallpaperFromUrl(context, imagesRoomModel.url,
                    imagesRoomModel.copyright.split("(")[0].trim())
        } else {
            updateFailure()
        }
    }

    private fun setWallpaperFromUrl(context: Context, url: String, wallpaperInfo: String) {
        // Swaps the landscape size token for the portrait one; URLs without that token are loaded
        // unchanged.
        val newUrl = url.replace("1920x1080", "1080x1920")

        // The load is asynchronous, so this method returns at once. The outcome is set later in a
        // callback while createDummyNotification is polling.
        Glide.with(context).asBitmap().load(newUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Timber.d("AkashLog=>onResourceReady: GlideDownloadedImage")
                val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                try {
                    // wallpaperType 0 sets both screens, 2 sets only the lock screen and 1 sets
                    // only the home screen. Any other value sets neither but still counts as
                    // success.
                    if (Prefs.instance.wallpaperType == 0 || Prefs.instance.wallpaperType == 2) {
                        wallpaperManager.setBitmap(resource, null, true,
                                WallpaperManager.FLAG_LOCK)
                    }
                    if (Prefs.instance.wallpaperType == 0 || Prefs.instance.wallpaperType == 1) {
                        wallpaperManager.setBitmap(resource, null, true,
                                WallpaperManager.FLAG_SYSTEM)
                    }
                    Prefs.instance.setWallpaperInfo(wallpaperInfo)
                    val manager = AppWidgetManager.getInstance(context)
                    val thisWidget = ComponentName(context.applicationContext, WallpaperInfoWidget::class.java)
                    // Broadcasts a widget update carrying every WallpaperInfoWidget id so that all
                    // placed widgets redraw with the new info.
                    val widgetIntent = Intent(context, WallpaperInfoWidget::class.java)
                    widgetIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    val allWidgetIds = manager.getAppWidgetIds(thisWidget)
                    widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds)
                    context.sendBroadcast(widgetIntent)
                    if (Prefs.instance.notification == 1) {
                        showNotification(wallpaperInfo)
                    }
                    if (Prefs.instance.isUserCountCollection) {
                        reportWidgetCount()
                    }
                    // Stores the original url rather than newUrl, because loadFromDb compares the
                    // stored value with the database url to skip repeats.
                    Prefs.instance.setLastWallpaperHash(url)
                    updateSuccess()
                    Timber.d("AkashLog=>onResourceReady: jobFinishedSuccess")
                } catch (e: IOException) {
                    e.printStackTrace()
                    updateFailure()
                    Timber.d("AkashLog=>onResourceReady: ExceptionGLide")
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                Timber.d("AkashLog=>onLoadCleared: ")
            }

            // A failed download records failure, which also ends the waiting loop.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                updateFailure()
            }
        })
    }

    override suspend fun doWork(): Result {
        startJob()
        // A download still running when the foreground loop ends counts as a failure.
        return if (this::finalResult.isInitialized) finalResult else Result.failure()
    }

    private suspend fun startJob() {
        doBackgroundWork()
        // canUpdate is reset after the background work whatever its outcome.
        if (fromWidget) {
            RefreshWallWidget.canUpdate = true
        }
        // Must run after doBackgroundWork so that it can wait for the Glide callback.
        createDummyNotification()
    }

    private fun updateFailure() {
        // Setting attempt to 20 ends createDummyNotification's loop on its next check.
        attempt = 20
        finalResult = Result.failure()
        Timber.i("AkashLog", "updateFailure()")
    }

    private fun updateSuccess() {
        attempt = 20
        // Success output carries FROM set to true.
        val output = Data.Builder()
                .putBoolean("FROM", true)
                .build()
        finalResult = Result.success(output)
    }

    /**
     * Refreshes the foreground notification once a second until [attempt] reaches 20,
     * which happens as soon as the job has set its result.
     */
    private suspend fun createDummyNotification() {
        // The loop does not run if a result was already recorded. Otherwise the text shows the
        // attempt count, 1 through 19, which gives about 19 seconds at most.
        while (attempt < 20) {
            val foregroundInfo = NotificationHelper.buildProgressNotification(context, notificationChannel, progressNotificationId, attempt.toString())
            setForeground(foregroundInfo)
            delay(1000)
            attempt++
        }
    }

    private fun showNotification(message: String?) {
        // The channel is created before notify, because the builder below posts to it.
        NotificationHelper.createNotificationChannel(context, notificationChannel)
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // that opens HomeActivity.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, notificationChannel)
                .setSmallIcon(R.drawable.ic_logo_notification)
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                .setContentTitle(if (customNotification.isNullOrBlank()) "Wallpaper Updated!" else customNotification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(if (message == customNotification) customMessage else message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * This function sends details to make the count of widget usages
     */
    private fun reportWidgetCount() {
        // The FROM input value becomes a path segment, for example WidgetCount.
        val source = inputData.getString("FROM")
        // The condition tests an empty literal, so basePath is always empty and the path starts at
        // Auto.
        val basePath = if ("".isNotBlank()) "/" else ""
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val database = Firebase.database
        // The node path ends in today's date in dd-MM-yyyy form and then Count.
        val reportRef = database.reference.child("${basePath}Auto/27/$source/$date/Count")
        // Reads the node once and hands the database and reference to WidgetCountListener.
        reportRef.addListenerForSingleValueEvent(WidgetCountListener(database, reportRef))
    }
}
