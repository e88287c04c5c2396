/*
 * Runs a background job that makes a backup, fetches image lists for every region, saves images
 * not yet stored into a Room database for each region, and then uploads every stored image of each
 * region to a Firebase database. doWork calls startJob, which runs doBackgroundWork and then the
 * foreground progress loop; after that, every database opened during the run is closed.
 * attemptCount and finalResult are shared state: the failure path and the success path both set
 * attemptCount to 20 and write finalResult, and the progress loop runs only while attemptCount is
 * below 20.
 */
package com.solvetix.bingwalls.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.system.ErrnoException
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.solvetix.bingwalls.R
import com.solvetix.bingwalls.db.AppDatabase
import com.solvetix.bingwalls.db.ImagesRoomModel
import app.gif.FirebaseHelper
import com.solvetix.bingwalls.model.ImageResponse
import retrofit2.Response as ApiResponse
import app.network.ApiClients
import app.network.WallsService
import com.solvetix.bingwalls.ui.HomeActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.NotificationHelper
import app.ui.Prefs
import app.ui.RegionRepository
import app.ui.Utils
import kotlinx.coroutines.delay
import timber.log.Timber
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Random

class SecondUpdateWorker constructor(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Counts progress ticks and also works as a stop flag, since any value of 20 or more ends the
     * foreground loop.
     */
    private var attemptCount = 1
    private var apiService: WallsService? = null
    private val notificationChannel = "Wallpaper Updates"
    /**
     * Drawn once per worker from 0 to 9998, separately from notificationId, so progress and result
     * notifications each have their own id.
     */
    private val progressNotificationId = Random().nextInt(9999)
    /**
     * Fixed for the run, so a later success or failure notification replaces an earlier one from
     * the same worker.
     */
    private val notificationId = Random().nextInt(9999)
    /**
     * Reading this before updateFailure or doBackgroundWork assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalResult: Result
    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * Keyed by region code and filled lazily by getDatabase.
     */
    private val databases = HashMap<String, AppDatabase>()

    // Inserts every image of the response whose URL is not yet stored for this region.
    private fun storeNewImages(region: String, response: ApiResponse<ImageResponse>) {

        // Read fresh on each call, so it includes images inserted by an earlier call for the same
        // region, such as the first of the two calls in hitApi.
        val storedImages = getDatabase(context, region).imagesDao().getAll()

        val newImagesToBeStored: MutableList<ImageResponse.ImageItem> = mutableListOf()

        // body() is forced non-null, so a missing body throws here and reaches the catch-all
        // branch in hitApi.
        response.body()!!.images.forEach { im ->

            var shouldBeInserted = true
            storedImages.forEach { c ->
                if (c.url == "https://www.bing.com" + im.urlBase) {
                    shouldBeInserted = false
                }
            }
            // storedImages is read once before any insert, so duplicates within this response are
            // caught only by this check against the pending list.
            newImagesToBeStored.forEach { c ->
                if (c.urlBase == im.urlBase) {
                    shouldBeInserted = false
                }
            }

            if (shouldBeInserted) {
                newImagesToBeStored.add(im)

                // startDate must be eight digits in year, month, day order. It is parsed in the
                // device's default time zone and stored as epoch milliseconds in text form, and a
                // value that cannot be parsed throws ParseException.
                val dbModel = ImagesRoomModel(
                    0,
                    "https://www.bing.com" + im.urlBase,
                    im.title,
                    im.copyright,
                    im.startDate,
                    region,
                    SimpleDateFormat("yyyyMMdd").parse(im.startDate).time.toString(),
                    im.hash
                )

                getDatabase(context, region).imagesDao().insert(dbModel)
            }
        }
    }

    /**
     * allowMainThreadQueries lets the DAO run on whichever thread calls it. A schema version
     * change rebuilds the file, dropping stored images, instead of migrating it.
     */
    fun getDatabase(context: Context, region: String): AppDatabase {
        // Each region has its own database file, opened once per run and closed when doWork ends.
        return databases.getOrPut(region) { Room.databaseBuilder(context, AppDatabase::class.java, "IMAGE_RESPONSE_ROOM_$region")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build() }
    }


    override suspend fun doWork(): Result {
        startJob()
        databases.values.forEach { it.close() }
        // finalResult is assigned by updateFailure or at the end of doBackgroundWork, and the
        // last assignment wins.
        return finalResult
    }

    private suspend fun hitApi(region: String) {

        try {
            // The two requests run one after the other. An exception from either one skips storing
            // for this region and marks failure, and doBackgroundWork then moves on to the next
            // region.
            val archiveResponse = getApiService().getImageArchive(region)
            val moreResponse = getApiService().getMoreImages(region)

            if (archiveResponse.isSuccessful && moreResponse.isSuccessful) {
                // The more-images list is appended to the archive list first, so the archive call
                // stores both sets and the moreResponse call finds its items already stored.
                archiveResponse.body()!!.images.addAll(moreResponse.body()!!.images)
                storeNewImages(region, archiveResponse)
                storeNewImages(region, moreResponse)
                Timber.i("RobinLog=>hitApi: BothSuccess")

            } else {

                Timber.i("RobinLog=>hitApi: BothNotSuccess")
                Timber.i("RobinLog=>hitApi: jobFinished")
                updateFailure()
            }

        } catch (e: UnknownHostException) {
            Timber.i("RobinLog=>hitApi: exception" + e.message)
            Timber.i("RobinLog=>hitApi: jobFinished")

            updateFailure()
        } catch (e: ErrnoException) {
            Timber.i("RobinLog=>hitApi: exception" + e.message)
            Timber.i("RobinLog=>hitApi: jobFinished")

            updateFailure()
        } catch (e: ConnectException) {
            Timber.i("RobinLog=>hitApi: exception" + e.message)
            Timber.i("RobinLog=>hitApi: jobFinished")

            updateFailure()
        } catch (e: Exception) {
            Timber.i("RobinLog=>hitApi: exception" + e.message)
            Timber.i("RobinLog=>hitApi: jobFinished")

            FirebaseCrashlytics.getInstance().recordException(e)
            updateFailure()
        }
    }

    private fun getApiService(): WallsService {

        if (apiService == null)
            // Created on first use and reused for the rest of this worker's run.
            apiService = ApiClients.createApi(false) as WallsService

        return apiService!!
    }


    private fun showNotification(done: Boolean, message: String) {


        NotificationHelper.createNotificationChannel(context, notificationChannel)

        val intent = Intent(context, HomeActivity::class.java)

        // SINGLE_TOP reuses a HomeActivity already at the top of the stack instead of starting
        // another one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Newer Android releases require a mutability flag on pending intents. FLAG_UPDATE_CURRENT
        // updates an existing pending intent with request code 0 rather than creating a new one.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, notificationChannel).apply {
                setSmallIcon(R.drawable.ic_logo_notification)
                setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                setContentText(if (done) "BackUp Success!" else "BackUp Failed!")
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                priority = NotificationCompat.PRIORITY_LOW

            }
        notificationManager.notify(notificationId, mBuilder.build())

    }


    private fun updateFailure() {
        showNotification(false, "Failure")
        // Setting 20 stops createDummyNotification from running its loop.
        attemptCount = 20
        finalResult = Result.failure()

        Timber.tag("RobinLog").d("updateFailure()")
    }


    // Keeps the worker in the foreground with a progress notification until attemptCount reaches 20.
    private suspend fun createDummyNotification() {
        // Each pass reposts the progress notification with the current count as its text, waits
        // one second and increments, so entering at 1 gives 19 passes.
        while (attemptCount < 20) {

            val notification = NotificationHelper.buildProgressNotification(
                context,
                notificationChannel,
                progressNotificationId,
                "$attemptCount"
            )

            setForeground(notification)
            delay(1000)
            attemptCount++
        }


    }


    private suspend fun doBackgroundWork() {

        Utils.createCloudAndLocalBackup(context)

        // Regions are processed one at a time, and a failure in one region does not stop the
        // others.
        RegionRepository.instance.regions.forEach { regionModel ->
            hitApi(regionModel.code)

            Timber.d("MyLogValue Fetched ${regionModel.region}")
        }


        // Uploads every stored image of each region, keyed by its sanitized hash.
        RegionRepository.instance.regions.forEach { regionModel ->
            Timber.d("MyLogValue Started ${regionModel}.region")
            getDatabase(context, regionModel.code).imagesDao().getAll()
                .forEach {  imageModel->

                    val path = regionModel.code
                    // Firebase Realtime Database keys may not contain '.' or '/', among other
                    // characters, so the hash is stripped before use. For example, "a.b-c" becomes
                    // "abc", and two hashes that differ only in stripped characters share a key,
                    // where the later write wins.
                    FirebaseHelper.getDatabase().reference.child((if ("".isBlank()) "" else "/") + "ImageListing/$path/")
                        .child(imageModel.hash.replace(" ", "").replace(".", "")
                            .replace("-", "")
                            .replace("_", "")
                            .replace("/", "")
                            .replace("\\", "")
                            .replace("@", "")
                            .replace("{", "")
                            .replace("}", ""))
                        .setValue(imageModel)

                }

            Timber.d("MyLogValue Ended ${regionModel}.region")
        }



        // The setValue calls above are not awaited, so this wait starts while the uploads may
        // still be pending.
        delay(5000)
        showNotification(true, "Completed")
        attemptCount = 20
        // The FROM flag is placed in the output data that code observing this work can read.
        val data = Data.Builder()
            .put("FROM", true)
            .build()
        finalResult = Result.success(data)

    }

    private suspend fun startJob() {
        // The progress loop checks attemptCount, which doBackgroundWork sets, so it runs after the
        // work rather than alongside it.
        doBackgroundWork()
        createDummyNotification()
    }


}
