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
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.activity.k_2
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.w

import callbacks.AdsInitListener
import callbacks.AppUpdateListener
import app.home.listeners.DialogClickListener
import callbacks.DownloadTarget
import callbacks.NavigateUpFallback
import callbacks.RetryDownloadAction
import callbacks.WorkInfoObserver

import com.solvetix.bingwalls.R
import com.solvetix.bingwalls.RefreshWallWidget
import com.solvetix.bingwalls.base.BaseApplication
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging

import databinding.ActivityHomeBinding

import f.f_2

import g1.n
import g1.o_2
import g1.q_2
import g1.r_2

import i2.s_2

import j1.b_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects
import java.util.UUID

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import listeners.ActionListener

import m1.a0_2
import m1.x_2
import m1.z_2

import m8.i_2

import n8.u0_2

import app.ads.ipc.a4_2
import app.ads.ipc.f4_2
import app.ads.ipc.t1_2

import p5.s1_2
import p5.v1_2
import p5.w1_2

import permissions.PermissionHelper

import progress.ProgressBarHandler

import utils.FeedbackHelper
import utils.OnceClickListener
import utils.Preferences
import utils.RefreshTopicTask
import utils.StopClickListener
import utils.StorageHelper

import xb.j_2

class HomeActivity : f_2() {
    private var permissionHelper: PermissionHelper? = null
    val permissionRequestCode = 102
    private var wallpaperChanged = false
    private lateinit var binding: ActivityHomeBinding
    private lateinit var appBarConfiguration: b_2
    lateinit var progressBar: ProgressBarHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ViewDataBinding.g(layoutInflater, R.layout.activity_home, null, false) as ActivityHomeBinding
        setContentView(binding.w)
        val toolbar = binding.appBarHome.toolbar as Toolbar
        I().w(toolbar)
        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = k_2.f(this)
        // These four destinations count as top level in L(): pressing Up on them opens the drawer
        // instead of navigating.
        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.addAll(
                setOf(
                        R.id.nav_home,
                        R.id.nav_settings,
                        R.id.nav_purchase,
                        R.id.nav_about
                )
        )
        val configuration = b_2(topLevelDestinations, drawerLayout, NavigateUpFallback(), null)
        appBarConfiguration = configuration
        navController.b(j1.a_2(this, configuration))
        navView.setNavigationItemSelectedListener(j1.c_2(navController, navView))
        navController.b(j1.d_2(WeakReference(navView), navController))
        progressBar = ProgressBarHandler(this)

        FirebaseMessaging.c().i("update")

        // Check for an app update
        val appUpdateComponent = synchronized(m8.d_2::class.java) {
            if (m8.d_2.s == null) {
                val context = applicationContext ?: this
                m8.d_2.s = m8.e(i_2(context))
            }
            m8.d_2.s
        }
        val appUpdateManager = appUpdateComponent.b.zza_2() as m8.b_2
        val appUpdateInfo = appUpdateManager.b()
        appUpdateInfo.b(AppUpdateListener(appUpdateManager, this))

        // Initialize the mobile ads SDK
        val initListener = AdsInitListener
        val adsManager = w1_2.b()
        var initializeNow = false
        // Under lock a, initializeNow is set for only one caller. If c is already set, the
        // listener only queues. If neither c nor d is set, this caller starts, and the heavy setup
        // below runs outside lock a.
        synchronized(adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(initListener)
            } else if (!adsManager.d) {
                adsManager.c = true
                adsManager.b.add(initListener)
                initializeNow = true
            } else {
                adsManager.a()
            }
        }
        if (initializeNow) {
            synchronized(adsManager.e) {
                try {
                    adsManager.e(this)
                    adsManager.f.I(v1_2(adsManager))
                    adsManager.f.X(t1_2())
                    Objects.requireNonNull(adsManager.g)
                    Objects.requireNonNull(adsManager.g)
                } catch (exception: RemoteException) {
                    f4_2.e("MobileAdsSettingManager initialization failed", exception)
                }
                o6.p_2.a(this)
                // The two flag pairs choose between two executors; when neither pair holds,
                // initialization runs on the calling thread.
                if (o6.v_2.a.c() as Boolean && p5.l_2.d.c.a(o6.p_2.g) as Boolean) {
                    f4_2.b("Initializing on bg thread")
                    a4_2.a.execute(s1_2(adsManager, this))
                } else if (o6.v_2.b.c() as Boolean && p5.l_2.d.c.a(o6.p_2.g) as Boolean) {
                    a4_2.b.execute(p5.t1_2(adsManager, this))
                } else {
                    f4_2.b("Initializing on calling thread")
                    adsManager.d(this)
                }
            }
        }

        // Migration for stored version codes 1 to 26: the schedule for the saved mode is rebuilt,
        // then the stored code is updated. A stored 0 is only recorded and schedules nothing.
        if (Preferences.savedVersionCode() < 27 && Preferences.savedVersionCode() != 0) {
            showToast("Refreshing Service after app update!")
            Preferences.updateVersionCode()
            // Mode 0 only clears. Modes 1 and 2 clear first and then enqueue again; for example,
            // mode 2 runs updateRefreshSchedule(0) and then updateRefreshSchedule(2).
            when (Preferences.autoRefreshMode()) {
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
        } else if (Preferences.savedVersionCode() == 0) {
            Preferences.updateVersionCode()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        return true
    }

    override fun L(): Boolean {
        val navController = k_2.f(this)
        val configuration = appBarConfiguration
        val openableLayout = configuration.b
        val currentDestination = navController.g()
        val topLevelDestinations = configuration.a
        val navigatedUp: Boolean
        if (openableLayout != null && currentDestination != null && s3.d_2.B(currentDestination, topLevelDestinations)) {
            // Up on a top-level destination opens the drawer
            openableLayout.a()
            navigatedUp = true
        } else {
            val handled: Boolean = if (navController.h() == 1) {
                // Only one destination left: relaunch the task up to the parent destination
                run relaunch@{
                    val launchActivity = navController.b
                    val extras = launchActivity?.intent?.extras
                    // Without deep-link ids, the loop climbs parents for as long as the parent's D
                    // equals the id just left. Running out of parents (t is null) ends the
                    // relaunch with false.
                    if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                        var destination: q_2 = navController.g()!!
                        do {
                            val destinationId = destination.z
                            val parent: r_2 = destination.t ?: return@relaunch false
                            destination = parent
                        } while (parent.D == destinationId)
                        val args = Bundle()
                        val activity = navController.b
                        if (activity != null && activity.intent != null) {
                            // Only a launching intent with data is forwarded. Its extras also
                            // receive the arguments of any graph match for that intent.
                            if (navController.b!!.intent.data != null) {
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b!!.intent)
                                val graph = navController.c_4!!
                                val intent = navController.b!!.intent
                                val match = graph.m(o_2(intent))
                                if (match != null) {
                                    args.putAll(match.s.g(match.t))
                                }
                            }
                        }
                        val deepLinkBuilder = n(navController)
                        val parentId = destination.z
                        deepLinkBuilder.d.clear()
                        deepLinkBuilder.d.add(n.a_2(parentId, null))
                        if (deepLinkBuilder.c != null) {
                            deepLinkBuilder.c()
                        }
                        deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        deepLinkBuilder.a().h()
                        // The rebuilt task has been started, so this activity finishes and does
                        // not stay behind it.
                        navController.b?.finish()
                        return@relaunch true
                    }
                    if (navController.f) {
                        val intent = navController.b!!.intent
                        val intentExtras = intent.extras!!
                        val deepLinkIds = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                        val destinationIds = ArrayList<Int>(deepLinkIds.size)
                        for (id in deepLinkIds) {
                            destinationIds.add(id)
                        }
                        val deepLinkArgs = intentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                        val leafDestinationId: Int = j_2.U(destinationIds)
                        if (deepLinkArgs != null) {
                            j_2.U(deepLinkArgs)
                        }
                        if (!destinationIds.isEmpty()) {
                            val leafDestination = navController.e(navController.i(), leafDestinationId)
                            val targetId = if (leafDestination is r_2) r_2.G.a(leafDestination).z else leafDestinationId
                            val current = navController.g()
                            // Relaunch only when the deep link's target is the current
                            // destination; otherwise the result is false and the fallback below
                            // runs.
                            if (current != null && targetId == current.z) {
                                val deepLinkBuilder = n(navController)
                                val deepLinkExtras = bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
                                val extraArgs = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                                if (extraArgs != null) {
                                    deepLinkExtras.putAll(extraArgs)
                                }
                                deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras)
                                // When deepLinkArgs is present, it must have an entry for each
                                // index of destinationIds.
                                destinationIds.forEachIndexed { index, destinationId ->
                                    deepLinkBuilder.d.add(n.a_2(destinationId, deepLinkArgs?.get(index)))
                                    if (deepLinkBuilder.c != null) {
                                        deepLinkBuilder.c()
                                    }
                                }
                                deepLinkBuilder.a().h()
                                navController.b?.finish()
                                return@relaunch true
                            }
                        }
                    }
                    false
                }
            } else {
                navController.n()
            }
            // When nothing handled Up, the fallback given to the configuration decides; a null
            // fallback counts as false.
            navigatedUp = if (!handled) {
                val fallback = configuration.c
                fallback?.b() ?: false
            } else {
                true
            }
        }
        // The superclass is asked only when no navigation above happened.
        return navigatedUp || super.L()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_auto -> showAutoDialog()
            R.id.action_widget -> addWidget()
            R.id.action_feedback -> FeedbackHelper.sendFeedback(this)
            R.id.action_rate -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + application.packageName)))
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                    i9.e.a().b(exception)
                }
            }
            R.id.action_share -> {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "Bing Walls")
                i.putExtra(Intent.EXTRA_TEXT, "Hey check out this app at: https://play.google.com/store/apps/details?id=com.solvetix.bingwalls"
                )
                startActivity(Intent.createChooser(i, "Choose"))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // A progress bar left visible before leaving the activity is hidden on return.
        progressBar.setVisible(false)
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is requested. The helper is kept in the field so
     * onRequestPermissionsResult can route results, and each call replaces it, so only the latest
     * request is routed.
     */
    fun downloadWithPermission(url: String, info: String) {
        val helper = PermissionHelper(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        permissionHelper = helper
        // A retryable denial asks again. A final one shows a snackbar whose action repeats this
        // download with the same url and info.
        helper.onDenied = { canRetry ->
            if (canRetry) {
                permissionHelper!!.retry()
            } else {
                val snackbar = Snackbar.k(
                        findViewById<View>(android.R.id.content),
                        getString(R.string.permission_rationale)
                )
                snackbar.l(RetryDownloadAction(this, url, info))
                snackbar.m()
            }
        }

        helper.request {
            progressBar.setVisible(true)
            // Requests the portrait variant: "..._1920x1080.jpg" becomes "..._1080x1920.jpg". A
            // URL without the substring is used unchanged.
            val goodQualityWall = url.replace("1920x1080", "1080x1920")
            // The stored URL is the rewritten one; updateRefreshSchedule clears it to an empty
            // string.
            Preferences.setCurrentWallUrl(goodQualityWall)

            val request = com.bumptech.glide.b_2.b(this@HomeActivity).x.c(this@HomeActivity).k()
                    .D(goodQualityWall)
            request.B(DownloadTarget(this@HomeActivity, info), request)
        }
    }

    fun fetchImage(
            url: String,
            name: String,
            type: String?
    ) {
        val imageUrl = url.replace("1920x1080", "1080x1920")
        progressBar.setVisible(true)
        val request = com.bumptech.glide.b_2.b(this).x.c(this).k().D(imageUrl)
        request.B(ImageTarget(type, this, name), request)
    }

    fun deleteTempImage() {
        try {
            // The path must match the DATA column exactly. The name matches the one saveTempImage
            // inserts.
            val file = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/TmpBingWalls.jpg")
            val imagePath = file.absolutePath
            val projection = arrayOf(MediaStore.Images.Media._ID)

            // Match on the file path
            val selection = MediaStore.Images.Media.DATA + " = ?"
            val selectionArgs = arrayOf(imagePath)

            // Query for the ID of the media matching the file path
            val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentResolver: ContentResolver = this.contentResolver
            // A null cursor throws here and is reported by the catch below, like any other
            // failure.
            val c: Cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null)!!
            if (c.moveToFirst()) {
                // We found the ID. Deleting the item via the content provider will also remove the file
                val id: Long = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                contentResolver.delete(deleteUri, null, null)
            }
            c.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
            i9.e.a().b(exception)
        }
    }


    /**
     * The bitmap is encoded as JPEG at quality 100 in memory and then written. Returns null when
     * the insert fails; if no stream opens, the row is returned with nothing written.
     */
    fun saveTempImage(bitmap: Bitmap): Uri? {
        var imageUri: Uri? = null
        val contentResolver = contentResolver
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "TmpBingWalls.jpg") // file name
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
        imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (imageUri != null) {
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
        imageUri?.path
        imageUri?.encodedPath
        return imageUri
    }


    fun saveBitmap(bitmap: Bitmap, wallId: String) {
        // From API 29 the image goes through MediaStore into Pictures/BingWalls. Older versions
        // write the file directly and need the storage permission requested in
        // downloadWithPermission.
        if (Build.VERSION.SDK_INT >= 29) {
            val contentResolver = contentResolver
            val values = ContentValues()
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
            if (!direct.exists()) {
                val wallpaperDirectory = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES + "/" + "BingWalls/")
                wallpaperDirectory.mkdirs()
            }
            // A file with the same wallId is overwritten: createNewFile leaves an existing file in
            // place, and the stream truncates it. I/O errors propagate to the caller.
            val file = File(direct, uniqueFileName)
            file.createNewFile()
            val fos = FileOutputStream(file)
            fos.write(stream.toByteArray())
            fos.flush()
            fos.close()
            showToast(getString(R.string.txt_saved_success))
            // Tells the media scanner about the new file so galleries list it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(file)
            intent.data = contentUri
            this.sendBroadcast(intent)
        }
        StorageHelper.logCount("Count", "SaveButton/" + BaseApplication.instance.analyticsLabel + "/Auto", "SaveButton/" + BaseApplication.instance.analyticsLabel)
    }

    fun setWallpaper(bmpImg: Bitmap?) {
        val myWallpaperManager = WallpaperManager.getInstance(BaseApplication.instance)
        // wallpaperScreen 0 sets both screens, 1 only the home screen and 2 only the lock screen.
        // Other values set neither, but the toast still shows.
        if (Preferences.wallpaperScreen() == 0 || Preferences.wallpaperScreen() == 2)
            myWallpaperManager.setBitmap(bmpImg, null, true, WallpaperManager.FLAG_LOCK)
        if (Preferences.wallpaperScreen() == 0 || Preferences.wallpaperScreen() == 1)
            myWallpaperManager.setBitmap(bmpImg, null, true, WallpaperManager.FLAG_SYSTEM)
        Toast.makeText(this, "Wallpaper set!", Toast.LENGTH_SHORT).show()
        progressBar.setVisible(false)
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    fun addWidget() {
        // Pinning a widget needs API 26. Older devices, devices without pin support and any thrown
        // error all end in the same toast.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                val mAppWidgetManager = getSystemService<AppWidgetManager>(AppWidgetManager::class.java)
                val myProvider = ComponentName(this, RefreshWallWidget::class.java)
                if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                    // Broadcast to RefreshWallWidget once the pin succeeds. FLAG_IMMUTABLE is
                    // required for PendingIntents from API 31.
                    val successCallback = PendingIntent.getBroadcast(
                            this, 0,
                            Intent(this, RefreshWallWidget::class.java),
                            PendingIntent.FLAG_IMMUTABLE
                    )
                    val bundle = Bundle()
                    bundle.putString("ggg", "ggg")
                    mAppWidgetManager.requestPinAppWidget(myProvider, bundle, successCallback)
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

    fun shareBitmap(bitmap: Bitmap, title: String) {
        // Each call overwrites cache/images/BingWallsImage.png. The FileProvider authority must
        // match the one the app declares, with a path that covers this directory.
        val imagePath = File(cacheDir, "images")
        imagePath.mkdirs()
        val fileOutputStream = FileOutputStream("$imagePath/BingWallsImage.png")
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.close()
        val file = File(imagePath, "BingWallsImage.png")
        val contentUri = FileProvider.a(
                this, "com.solvetix.bingwalls.fileprovider"
        ).b(file)
                ?: throw java.lang.Exception("Failed to share the image!")
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // Lets the receiving app read the content URI without any storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val type = contentResolver.getType(contentUri)
        shareIntent.setDataAndType(contentUri, type)
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bing Walls")
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, "Hey check out this beautiful wallpaper at: " +
                "\nhttps://play.google.com/store/apps/details?id=com.solvetix.bingwalls"
        )
        StorageHelper.logCount("Count", "ShareButton/" + BaseApplication.instance.analyticsLabel + "/Auto", "ShareButton/" + BaseApplication.instance.analyticsLabel)
        startActivity(Intent.createChooser(shareIntent, "Choose an app"))
    }

    /**
     * 1: Periodic work every hour
     * 2: Periodic work every 12 hours
     * 0: Cancel the scheduled work
     */
    fun updateRefreshSchedule(value: Int) {
        // Clearing happens before every change, including values other than 0, 1 and 2; those
        // values do nothing else.
        Preferences.setCurrentWallUrl("")
        when (value) {
            0 -> {
                a2.k_2.e(this).c("BingWallsWallpaperService")
                a2.k_2.e(this).c("BingWallsWallpaperServiceMidNight")
                val tm = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
                // Besides the two named works, the JobScheduler job with id 1739 is cancelled.
                tm.cancel(1739)
                pd.a_2.a.b("WallLog", "Job cancelled")
                showToast("Updates Removed!")
                val topic = if ("production" == "production") "refresh" else "refreshDebug"
                GlobalScope.launch(block = RefreshTopicTask(topic, false))
            }
            1 -> {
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
        // Reset before the timeout starts. A true value left from an earlier call would otherwise
        // suppress the warning for this one.
        wallpaperChanged = false
        progressBar.setVisible(true)
        // code runs in a coroutine that executes on the Android main thread
        lifecycleScope.launch {
            // After 12 s the progress bar is hidden and a warning shown, unless wallpaperChanged
            // has become true by then.
            delay(12000L)
            if (!wallpaperChanged) {
                progressBar.setVisible(false)
                Toast.makeText(this@HomeActivity, "Error while observing service! If wallpaper changed then it is registered successfully.", Toast.LENGTH_LONG).show()
            }
        }

        a2.k_2.e(this).c("BingWallsWallpaperService")
        val constraintsBuilder = z1.b_2.a_2()
        constraintsBuilder.a = z1.o_2.CONNECTED
        val constraints = z1.b_2(constraintsBuilder)
        Preferences.putInt(BaseApplication.instance.getString(R.string.key_auto), value)
        // Interval by mode: value 2 gives 12, and any other value gives 1, in the units the KDoc
        // above describes.
        val repeatInterval = if (value == 2) 12L else 1L
        val workerJob = z1.r_2.a_2(repeatInterval)
        val inputValues = HashMap<String, Any>()
        inputValues["FROM"] = "WallpaperAutoCount"
        val inputData = androidx.work.b_2(inputValues)
        androidx.work.b_2.c(inputData)
        workerJob.f(inputData)
        val wallpaperWork = workerJob.e(constraints).b() as z1.r_2
        val workManager = a2.k_2.e(this)
        // Enqueued as unique work named "BingWallsWallpaperService" with REPLACE, so calling this
        // again replaces the earlier schedule instead of adding a second one.
        a2.f_2(workManager, "BingWallsWallpaperService", z1.e.REPLACE, listOf(wallpaperWork), null).c()

        // Observe the state of the enqueued work
        val workManagerImpl = a2.k_2.e(this)
        val id: UUID = wallpaperWork.a
        val workSpecDao = workManagerImpl.c.v() as s_2
        val ids: List<String?> = listOf(id.toString())
        val query = StringBuilder()
        // One id goes into the IN list. Statement arguments are bound from index 1; a null id goes
        // through F, any other id through z.
        query.append("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (")
        val size = ids.size
        u0_2.j(query, size)
        val statement = z_2.b(query.append(")").toString(), size)
        var argIndex = 1
        for (workId in ids) {
            if (workId == null) {
                statement.F(argIndex)
            } else {
                statement.z(argIndex, workId)
            }
            argIndex++
        }
        val invalidationTracker = workSpecDao.a.e
        val tableNames = arrayOf("WorkTag", "WorkProgress", "workspec")
        val computeFunction = i2.r_2(workSpecDao, statement)
        val liveDataContainer = invalidationTracker.i
        val resolvedTableNames = invalidationTracker.e(tableNames)
        // Every table name must exist in the tracker's map, compared in lower case. Otherwise the
        // observation is rejected with IllegalArgumentException.
        for (tableName in resolvedTableNames) {
            if (!invalidationTracker.a.containsKey(tableName.lowercase(Locale.US))) {
                throw IllegalArgumentException("There is no table with name $tableName")
            }
        }
        val database = liveDataContainer.u as x_2
        val workSpecs = a0_2(database, liveDataContainer, computeFunction, resolvedTableNames)
        val mapper = a2.j_2()
        val taskExecutor = workManagerImpl.d
        val lock = Any()
        val workInfos = w<Any?>()
        val sourceObserver = j2.g_2(taskExecutor, lock, mapper, workInfos)
        val source = w.a_2(workSpecs, sourceObserver)
        val existing = workInfos.l.i(workSpecs, source) as w.a_2<*>?
        if (existing != null && existing.t != sourceObserver) {
            throw IllegalArgumentException("This source was already added with the different observer")
        }
        if (existing == null && workInfos.e()) {
            workSpecs.g(source)
        }
        // The observer is tied to this activity's lifecycle.
        workInfos.f(this, WorkInfoObserver(this, 0))
    }

    fun showAutoDialog() {
        val listener =
                object : ActionListener {
                    override fun onAction(action: String) {
                        // Actions must be numeric strings; anything else throws
                        // NumberFormatException here.
                        updateRefreshSchedule(action.toInt())
                    }
                }
        val dialog = Dialog(this)
        if (dialog.isShowing) {
            dialog.dismiss()
            dialog.cancel()
        }
        dialog.setContentView(R.layout.dialog_auto)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btAll = dialog.findViewById<View>(R.id.btAll) as Button
        val btOnce = dialog.findViewById<View>(R.id.btOnce) as Button
        val btStop = dialog.findViewById<View>(R.id.btStop) as Button
        // The "All" button passes 1, the hourly schedule. The other buttons pass their values
        // through their own listeners.
        btAll.setOnClickListener(DialogClickListener(dialog, listener, 1))
        btOnce.setOnClickListener(OnceClickListener(dialog, listener))
        btStop.setOnClickListener(StopClickListener(dialog, listener))
        dialog.setCancelable(true)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result, whatever its request code, removes the temporary image
        // saveTempImage wrote.
        deleteTempImage()
    }


    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for the current helper's request code are handled.
        if (permissionHelper != null && requestCode == permissionHelper!!.requestCode) {
            var isAtLeastOneDenied = false
            val grantedPermissions: MutableList<String> = ArrayList()
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAtLeastOneDenied = true
                } else {
                    grantedPermissions.add(permissions[i])
                }
            }

            // After a denial, stopOnDenial or a permanent denial ends the request: partial grants
            // are reported first, then onDenied(false). Otherwise onDenied(true) lets the helper
            // ask again.
            if (isAtLeastOneDenied) {
                var isAtleatOneForeverDenied = false
                if (permissionHelper!!.isForeverDenied(permissions)
                ) {
                    isAtleatOneForeverDenied = true
                }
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

    override fun onStop() {
        super.onStop()
    }
}
