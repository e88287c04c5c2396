/*
 * Hosts the main screen, a navigation drawer with a toolbar, and the actions that download, save,
 * share or set wallpapers and schedule their automatic refresh. Glide loads each image as a bitmap
 * and hands it to a target, and ImageTarget calls back into saveBitmap or shareBitmap here. The
 * shared progressBar is shown when a load or a schedule change starts and is hidden by those
 * callbacks, by setWallpaper, by onResume or by a timed check. Automatic refresh is stored as the
 * auto-mode preference plus one unique periodic WorkManager job, changed through showAutoDialog,
 * then updateRefreshSchedule, then setWorkManager, with a topic task launched beside each change.
 * Storage permission goes through permissionHelper, and onRequestPermissionsResult routes the
 * system's answer back to it, so the helper is assigned before its request starts.
 */
package com.solvetix.bingwalls.ui

import android.Manifest
import android.app.Dialog
import android.app.PendingIntent
import android.app.WallpaperManager
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import callbacks.AdsInitListener
import app.home.listeners.UpdateCallback
import app.home.listeners.DialogClickListener
import app.home.listeners.WallpaperBitmapTarget
import app.home.listeners.NavigateUpFallback
import app.home.listeners.RetryDownloadAction
import app.home.listeners.ActivityObserver
import app.ui.Prefs
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import com.solvetix.bingwalls.R
import com.solvetix.bingwalls.RefreshWallWidget
import com.solvetix.bingwalls.base.BaseApplication
import com.solvetix.bingwalls.utils.UpdaterWorker
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import app.binding.HomeDrawerBinding


import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import dialogs.OptionListener

import permissions.PermissionHelper

import progress.ProgressBarHandler

import app.ui.FirebaseStats
import app.ui.Utils
import app.ui.OnceClickListener
import utils.RefreshTopicTask
import app.ui.StopClickListener
import timber.log.Timber

class HomeActivity : AppCompatActivity() {
    /**
     * Holds the helper of the latest download request; onRequestPermissionsResult reads it, so
     * each downloadWithPermission call replaces the previous helper and only the newest request
     * code is answered.
     */
    @JvmField
    var permissionHelper: PermissionHelper? = null
    @JvmField
    val permissionRequestCode = 102
    /**
     * setWorkManager clears this and checks it again 12 seconds later; when it is true by then,
     * the warning toast and the spinner reset are skipped.
     */
    var wallpaperChanged = false
    private lateinit var binding: HomeDrawerBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Shared spinner, shown by the download, fetch and scheduling paths and hidden on resume, in
     * setWallpaper, by the 12-second check and by ImageTarget.
     */
    lateinit var progressBar: ProgressBarHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and then set as the content view, so binding.root is the
        // activity's whole layout and the nav host exists before the controller lookup below.
        binding = DataBindingUtil.inflate<HomeDrawerBinding>(layoutInflater, R.layout.activity_home, null, false)
        setContentView(binding.root)
        val toolbar = binding.appBarBinding.toolbar as Toolbar
        setSupportActionBar(toolbar)
        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navigationView
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home)
        // These four destinations count as top level in onSupportNavigateUp(): pressing Up on them
        // opens the drawer instead of navigating.
        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.addAll(
                setOf(
                        R.id.nav_home,
                        R.id.nav_settings,
                        R.id.nav_purchase,
                        R.id.nav_about
                )
        )
        // The drawer is the openable layout that Up toggles on the top-level destinations, and
        // NavigateUpFallback is consulted when the controller has nothing to pop.
        val configuration = AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener(NavigateUpFallback()).build()
        appBarConfiguration = configuration
        // The first call drives the toolbar title and Up icon from the current destination; the
        // second highlights the matching drawer item and navigates when an item is tapped.
        NavigationUI.setupActionBarWithNavController(this, navController, configuration)
        NavigationUI.setupWithNavController(navView, navController)
        progressBar = ProgressBarHandler(this)

        // Subscribes this device to the push topic named update; the returned task is not observed
        // here.
        FirebaseMessaging.getInstance().subscribeToTopic("update")

        // Check for an app update
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // The update check is asynchronous, and UpdateCallback receives the info only when the
        // query succeeds, so a failed query has no effect here.
        appUpdateInfo.addOnSuccessListener(UpdateCallback(appUpdateManager, this))

        // Initialize the mobile ads SDK
        val initListener = AdsInitListener
        MobileAds.initialize(this, initListener)

        // A stored last version below 27 and not 0 rebuilds the refresh schedule for the saved
        // auto mode; 0 only records the version. Example: stored 20 with autoMode 2 cancels all
        // work, then schedules the 12-hour job.
        if (Prefs.instance.appLastVersion < 27 && Prefs.instance.appLastVersion != 0) {
            showToast("Refreshing Service after app update!")
            Prefs.instance.setAppLastVersion()
            // Cancelling with 0 first clears the work and the topic before mode 1 or 2 enqueues
            // again; the cancel also shows its own toast and writes auto mode 0, which
            // setWorkManager then overwrites with the real mode. Any other mode value leaves
            // nothing scheduled.
            when (Prefs.instance.autoMode) {
                0 -> updateRefreshSchedule(0)
                1 -> {
                    updateRefreshSchedule(0)
                    updateRefreshSchedule(1)
                }
                2 -> {
                    updateRefreshSchedule(0)
                    updateRefreshSchedule(2)
                }
            }
        } else if (Prefs.instance.appLastVersion == 0) {
            // Recording the version on a first launch means the next launch compares against the
            // stored value instead of 0.
            Prefs.instance.setAppLastVersion()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true keeps the inflated menu shown.
        menuInflater.inflate(R.menu.home, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home)
        // Up on a top-level destination opens the drawer; otherwise the controller navigates up,
        // and when nothing handled it the fallback given to the configuration decides.
        val navigatedUp = NavigationUI.navigateUp(navController, appBarConfiguration)
        return navigatedUp || super.onSupportNavigateUp()
    }


    /**
     * Each handled item falls through to the final return true; any other id, including ones the
     * menu might add later, goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_auto -> showAutoDialog()
            R.id.action_widget -> addWidget()
            R.id.action_feedback -> Utils.sendFeedbackEmail(this)
            R.id.action_rate -> {
                try {
                    // Starting the store link throws when no app handles market URIs; the catch
                    // logs and reports it instead of letting the activity crash.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + application.packageName)))
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
            R.id.action_share -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bing Walls")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this app at: https://play.google.com/store/apps/details?id=com.solvetix.bingwalls"
                )
                // The chooser always asks the user, even when only one app can take the text.
                startActivity(Intent.createChooser(shareIntent, "Choose"))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Clears any spinner left visible when the activity comes back to the front, for example
        // after a chooser or another app was shown.
        progressBar.setVisible(false)
    }

    /**
     * Requests write permission for external storage, then loads a portrait version of url as a
     * bitmap; info goes to WallpaperBitmapTarget on success and to the retry action on a final
     * denial.
     */
    fun downloadWithPermission(url: String, info: String) {
        val helper = PermissionHelper(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        permissionHelper = helper
        // canRetry is true only when onRequestPermissionsResult found a denial that was neither
        // permanent nor covered by stopOnDenial, so the request is asked again; otherwise a
        // snackbar offers a retry action built with the same url and info.
        helper.onDenied = { canRetry ->
            if (canRetry) {
                permissionHelper!!.retry()
            } else {
                val snackbar = Snackbar.make(
                        findViewById<View>(android.R.id.content),
                        getString(R.string.permission_rationale),
                        Snackbar.LENGTH_LONG
                )
                snackbar.setAction(R.string.txt_retry, RetryDownloadAction(this, url, info))
                snackbar.show()
            }
        }

        helper.request {
            progressBar.setVisible(true)
            // Example: a URL ending in _1920x1080.jpg becomes _1080x1920.jpg, the portrait size; a
            // URL without that text is loaded unchanged.
            val goodQualityWall = url.replace("1920x1080", "1080x1920")
            // The stored hash is the rewritten URL, the same string Glide loads.
            Prefs.instance.setLastWallpaperHash(goodQualityWall)

            val request = Glide.with(this@HomeActivity).asBitmap()
                    .load(goodQualityWall)
            request.into(WallpaperBitmapTarget(this@HomeActivity, info))
        }
    }

    /**
     * Same portrait rewrite as downloadWithPermission but with no permission request; ImageTarget
     * uses type to choose save or share, and name becomes the file name or the share title. Any
     * other type, null included, only hides the spinner again.
     */
    fun fetchImage(
            url: String,
            name: String,
            type: String?
    ) {
        val imageUrl = url.replace("1920x1080", "1080x1920")
        progressBar.setVisible(true)
        val request = Glide.with(this).asBitmap().load(imageUrl)
        request.into(ImageTarget(type, this, name))
    }

    /**
     * Removes the media entry whose stored path is Pictures/TmpBingWalls.jpg on external storage,
     * the file name saveTempImage uses, by finding its row through the DATA column and deleting
     * that row.
     */
    fun deleteTempImage() {
        try {
            val file = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/TmpBingWalls.jpg")
            val imagePath = file.absolutePath
            val projection = arrayOf(MediaStore.Images.Media._ID)

            // Match on the file path
            val selection = MediaStore.Images.Media.DATA + " = ?"
            val selectionArgs = arrayOf(imagePath)

            // Query for the ID of the media matching the file path
            val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentResolver: ContentResolver = this.contentResolver
            // A null cursor makes the non-null assertion throw, which the catch below reports like
            // any other failure.
            val cursor: Cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null)!!
            cursor.use {
                // Only the first matching row is deleted; no match leaves everything as it is.
                if (cursor.moveToFirst()) {
                    // We found the ID. Deleting the item via the content provider will also remove the file
                    val id: Long = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    val deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    contentResolver.delete(deleteUri, null, null)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }


    /**
     * Writes bitmap as a full-quality JPEG into a new MediaStore entry named TmpBingWalls.jpg and
     * returns its content URI, or null when the insert fails. Each call inserts a new row, and
     * onActivityResult later calls deleteTempImage to remove the entry found by path.
     */
    fun saveTempImage(bitmap: Bitmap): Uri? {
        var imageUri: Uri? = null
        val contentResolver = contentResolver
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "TmpBingWalls.jpg") // file name
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (imageUri != null) {
            // The whole JPEG is built in memory before it is written; when openOutputStream gives
            // null the write is skipped but the URI is still returned.
            contentResolver.openOutputStream(imageUri).use { out ->
                val buffer = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffer)
                if (out != null) {
                    out.write(buffer.toByteArray())
                    out.flush()
                    out.close()
                }
            }
        }
        return imageUri
    }


    /**
     * Saves bitmap as a JPEG under Pictures/BingWalls named by wallId. From API 29 it goes through
     * MediaStore with a relative path; below 29 it writes the file directly and asks the media
     * scanner to index it. Both branches show the success toast, then log one save count.
     */
    fun saveBitmap(bitmap: Bitmap, wallId: String) {
        if (Build.VERSION.SDK_INT >= 29) {
            val contentResolver = contentResolver
            val values = ContentValues()
            // The display name is wallId as given; the .jpg suffix is added only in the branch
            // below API 29.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, wallId) // file name
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "BingWalls")
            // Save the image to pictures directory
            val uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                contentResolver.openOutputStream(uri).use { out ->
                    val buffer = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffer)
                    if (out != null) {
                        out.write(buffer.toByteArray())
                        out.flush()
                        out.close()
                    }
                }
            }
            showToast(getString(R.string.txt_saved_success))
        } else {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val uniqueFileName = "$wallId.jpg"
            val direct = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + "BingWalls")
            // The directory is created only when missing; createNewFile does nothing for an
            // existing file, and FileOutputStream then overwrites it, so saving the same wallId
            // twice replaces the earlier file.
            if (!direct.exists()) {
                val wallpaperDirectory = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + "BingWalls/")
                wallpaperDirectory.mkdirs()
            }
            val file = File(direct, uniqueFileName)
            file.createNewFile()
            val fos = FileOutputStream(file)
            fos.use {
                fos.write(stream.toByteArray())
                fos.flush()
            }
            showToast(getString(R.string.txt_saved_success))
            // The scan broadcast makes gallery apps list the new file without waiting for a later
            // media scan.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(file)
            intent.data = contentUri
            this.sendBroadcast(intent)
        }
        // Logs one save event with two event paths built from BaseApplication's launchDate, one of
        // them ending in /Auto.
        FirebaseStats.instance.logCount("Count", "SaveButton/" + BaseApplication.instance.launchDate + "/Auto", "SaveButton/" + BaseApplication.instance.launchDate)
    }

    /**
     * wallpaperType picks the screens: 0 sets both lock and home, 2 only lock, 1 only home; any
     * other value sets nothing but still shows the toast. The bitmap is applied through the
     * application-wide WallpaperManager with no crop hint and with backup allowed.
     */
    override fun setWallpaper(bmpImg: Bitmap?) {
        val wallpaperManager = WallpaperManager.getInstance(BaseApplication.instance)
        if (Prefs.instance.wallpaperType == 0 || Prefs.instance.wallpaperType == 2)
            wallpaperManager.setBitmap(bmpImg, null, true, WallpaperManager.FLAG_LOCK)
        if (Prefs.instance.wallpaperType == 0 || Prefs.instance.wallpaperType == 1)
            wallpaperManager.setBitmap(bmpImg, null, true, WallpaperManager.FLAG_SYSTEM)
        Toast.makeText(this, "Wallpaper set!", Toast.LENGTH_SHORT).show()
        progressBar.setVisible(false)
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks the launcher to pin RefreshWallWidget, which needs API 26 and launcher support; each
     * other outcome, exceptions included, ends in the same toast asking the user to add the widget
     * by hand.
     */
    fun addWidget() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                val appWidgetManager = getSystemService<AppWidgetManager>(AppWidgetManager::class.java)
                val provider = ComponentName(this, RefreshWallWidget::class.java)
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    // This broadcast goes to the widget provider once pinning succeeds; the
                    // immutability flag is required for a PendingIntent on recent Android
                    // versions.
                    val successCallback = PendingIntent.getBroadcast(
                            this, 0,
                            Intent(this, RefreshWallWidget::class.java),
                            PendingIntent.FLAG_IMMUTABLE
                    )
                    val bundle = Bundle()
                    bundle.putString("ggg", "ggg")
                    appWidgetManager.requestPinAppWidget(provider, bundle, successCallback)
                } else {
                    showToast("Device unsupported! Please add widget manually from home screen.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("Device unsupported! Please add widget manually from home screen.")
            }
        } else {
            showToast("Device unsupported! Please add widget manually from home screen.")
        }
    }

    /**
     * Writes bitmap as a PNG to cache/images/BingWallsImage.png, overwriting the previous shared
     * image, and sends it through the FileProvider so the receiving app reads it via the granted
     * URI permission.
     */
    fun shareBitmap(bitmap: Bitmap, title: String) {
        val imagePath = File(cacheDir, "images")
        imagePath.mkdirs()
        val fileOutputStream = FileOutputStream("$imagePath/BingWallsImage.png")
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.close()
        val file = File(imagePath, "BingWallsImage.png")
        // getUriForFile throws when the authority does not match a declared provider or the file
        // lies outside its configured paths, so the cache/images folder must stay one of them.
        val contentUri = FileProvider.getUriForFile(
                this, "com.solvetix.bingwalls.fileprovider", file
        )
                ?: throw java.lang.Exception("Failed to share the image!")
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The MIME type comes back from the provider, so it follows the .png name of the file.
        val type = contentResolver.getType(contentUri)
        shareIntent.setDataAndType(contentUri, type)
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bing Walls")
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, "Hey check out this beautiful wallpaper at: " +
                "\nhttps://play.google.com/store/apps/details?id=com.solvetix.bingwalls"
        )
        FirebaseStats.instance.logCount("Count", "ShareButton/" + BaseApplication.instance.launchDate + "/Auto", "ShareButton/" + BaseApplication.instance.launchDate)
        startActivity(Intent.createChooser(shareIntent, "Choose an app"))
    }

    /**
     * 1: Periodic work every hour
     * 2: Periodic work every 12 hours
     * 0: Cancel the scheduled work
     */
    fun updateRefreshSchedule(value: Int) {
        // The hash is cleared for every value, including ones outside 0 to 2, which then change
        // nothing else.
        Prefs.instance.setLastWallpaperHash("")
        when (value) {
            0 -> {
                // Cancel mode removes both unique work names, the JobScheduler job with id 1739
                // and the stored auto mode, then launches the topic task with false;
                // setWorkManager only creates BingWallsWallpaperService again.
                WorkManager.getInstance(this).cancelUniqueWork("BingWallsWallpaperService")
                WorkManager.getInstance(this).cancelUniqueWork("BingWallsWallpaperServiceMidNight")
                val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
                jobScheduler.cancel(1739)
                Timber.d("WallLog", "Job cancelled")
                showToast("Updates Removed!")
                Prefs.instance.putValue(BaseApplication.instance.getString(R.string.key_auto), 0)
                val topic = if ("production" == "production") "refresh" else "refreshDebug"
                // GlobalScope keeps the topic task running even after the activity is destroyed.
                GlobalScope.launch(block = RefreshTopicTask(topic, false))
            }
            1 -> {
                // Modes 1 and 2 differ only in the value handed to setWorkManager; both launch the
                // topic task with true.
                setWorkManager(1)
                val topic = if ("production" == "production") "refresh" else "refreshDebug"
                GlobalScope.launch(block = RefreshTopicTask(topic, true))
            }
            2 -> {
                setWorkManager(2)
                val topic = if ("production" == "production") "refresh" else "refreshDebug"
                GlobalScope.launch(block = RefreshTopicTask(topic, true))
            }
        }
    }

    /**
     * Schedules the periodic wallpaper work: every 12 hours for 2, every hour otherwise.
     */
    fun setWorkManager(value: Int) {
        // The flag is cleared before anything is enqueued, so the 12-second check below only sees
        // changes after this request.
        wallpaperChanged = false
        progressBar.setVisible(true)
        // code runs in a coroutine that executes on the Android main thread
        lifecycleScope.launch {
            // After 12 seconds an unchanged flag hides the spinner and shows the warning; if the
            // activity is destroyed first, lifecycleScope cancels this check.
            delay(12000L)
            if (!wallpaperChanged) {
                progressBar.setVisible(false)
                Toast.makeText(this@HomeActivity, "Error while observing service! If wallpaper changed then it is registered successfully.", Toast.LENGTH_LONG).show()
            }
        }

        // The cancel and the REPLACE enqueue below both use the same unique name, so one periodic
        // job under that name remains after this call.
        WorkManager.getInstance(this).cancelUniqueWork("BingWallsWallpaperService")
        val constraintsBuilder = Constraints.Builder()
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
        val constraints = constraintsBuilder.build()
        // Writing the mode here is why a cancel followed by a schedule ends with the new mode
        // rather than 0.
        Prefs.instance.putValue(BaseApplication.instance.getString(R.string.key_auto), value)
        // Example: value 2 builds a 12-hour request, while 1 or any other value builds a 1-hour
        // one.
        val repeatInterval = if (value == 2) 12L else 1L
        val workerJob = PeriodicWorkRequest.Builder(UpdaterWorker::class.java, repeatInterval, TimeUnit.HOURS)
        val inputValues = HashMap<String, Any>()
        // The worker receives FROM set to WallpaperAutoCount as its input data.
        inputValues["FROM"] = "WallpaperAutoCount"
        val inputData = Data(inputValues)
        Data.toByteArrayInternal(inputData)
        workerJob.setInputData(inputData)
        val wallpaperWork = workerJob.setConstraints(constraints).build()
        val workManager = WorkManager.getInstance(this)
        workManager.enqueueUniquePeriodicWork("BingWallsWallpaperService", ExistingPeriodicWorkPolicy.REPLACE, wallpaperWork)

        // Observe the state of the enqueued work
        val id: UUID = wallpaperWork.id
        // The observer is bound to this activity's lifecycle, so updates for this request id stop
        // when it is destroyed; ActivityObserver receives each WorkInfo change.
        workManager.getWorkInfoByIdLiveData(id).observe(this, ActivityObserver(this, 0))
    }

    /**
     * The dialog buttons report an action string that onOptionSelected parses with toInt, so each
     * listener must pass a numeric action; btAll passes 1, and the once and stop listeners choose
     * their own values.
     */
    fun showAutoDialog() {
        val listener =
                object : OptionListener {
                    override fun onOptionSelected(action: String) {
                        updateRefreshSchedule(action.toInt())
                    }
                }
        val dialog = Dialog(this)
        if (dialog.isShowing) {
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.setContentView(R.layout.dialog_auto)

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btAll = dialog.findViewById<View>(R.id.btAll) as Button
        val btOnce = dialog.findViewById<View>(R.id.btOnce) as Button
        val btStop = dialog.findViewById<View>(R.id.btStop) as Button
        btAll.setOnClickListener(DialogClickListener(dialog, listener, 1))
        btOnce.setOnClickListener(OnceClickListener(dialog, listener))
        btStop.setOnClickListener(StopClickListener(dialog, listener))
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Every activity result, whatever its request code, triggers removal of the temporary image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        deleteTempImage()
    }


    /**
     * Acts only when permissionHelper exists and its request code matches; any other request ends
     * after the superclass call.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (permissionHelper != null && requestCode == permissionHelper!!.requestCode) {
            var isAtLeastOneDenied = false
            val grantedPermissions: MutableList<String> = ArrayList()
            // Each result is paired with the permission at the same index; an empty result array
            // leaves nothing denied and takes the granted branch.
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAtLeastOneDenied = true
                } else {
                    grantedPermissions.add(permissions[i])
                }
            }

            if (isAtLeastOneDenied) {
                var isAtleatOneForeverDenied = false
                if (permissionHelper!!.isForeverDenied(permissions)
                ) {
                    isAtleatOneForeverDenied = true
                }
                // A denial ends the flow when stopOnDenial is set or a permission is permanently
                // denied: partial grants are reported first, then onDenied(false). Otherwise
                // onDenied(true) is called, which downloadWithPermission turns into retry().
                // Example: one permission granted and one permanently denied calls onPartialGrant
                // with the granted one, then onDenied(false).
                if (permissionHelper!!.stopOnDenial || isAtleatOneForeverDenied) {
                    Log.i(permissionHelper!!.tag, "PERMISSION: Permission Denied")

                    if (!grantedPermissions.isEmpty()) {
                        if (permissionHelper!!.listener != null) {
                            permissionHelper!!.listener!!.onPartiallyGranted()
                        }

                        permissionHelper!!.onPartialGrant(grantedPermissions.toTypedArray())
                    }

                    if (permissionHelper!!.listener != null) {
                        permissionHelper!!.listener!!.onDenied()
                    }

                    permissionHelper!!.onDenied(false)
                } else {
                    if (permissionHelper!!.listener != null) {
                        permissionHelper!!.listener!!.onRetry()
                    }

                    permissionHelper!!.onDenied(true)
                }
            } else {
                Log.i(permissionHelper!!.tag, "PERMISSION: Permission Granted")

                if (permissionHelper!!.listener != null) {
                    permissionHelper!!.listener!!.onGranted()
                }

                permissionHelper!!.onGranted()
            }
        }
    }
}
