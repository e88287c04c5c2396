/*
 * Runs the splash screen. It signs in anonymously with Firebase, reads a Constants node from the
 * Realtime Database into app-wide fields and preferences, then starts the image load and shows its
 * progress messages. For users with a stored region, onCreate starts the constants read at once,
 * along with a timer that offers offline mode, retry or exit if no data arrives in time.
 * ConstantsListener cancels that timer after a successful parse. The listener is kept in a field
 * so onDestroy can detach it. fetchImages sits in the companion so both the listener and the
 * dialog can start the image stage on the same activity instance.
 */
package com.solvetix.bingwalls.ui.splash

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.solvetix.bingwalls.R
import com.solvetix.bingwalls.base.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import constants.AppConstants
import app.gif.FirebaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.splash.RegionAuthCallback
import app.splash.SplashViewModel
import app.splash.loadSplashImages
import app.ui.Prefs
import app.ui.RegionRepository
import app.ui.listeners.ForwardingObserver
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {

    //initializing vars
    val viewModel: SplashViewModel by viewModels()
    /**
     * Assigned in onCreate before the first setStatus call; any setStatus call before that would
     * throw an uninitialized-property error.
     */
    lateinit var tvStatus: TextView
    var firstLaunch: Boolean = true;
    /**
     * Stays null on a first launch because the timer is started only when a region number is
     * stored; it is only cancelled through a safe call.
     */
    var constantsTimeout: Job? = null
    /**
     * Set by fetchConstants through also, so onDestroy removes the same instance that was
     * attached; it stays null if fetchConstants never ran, and onDestroy then does nothing.
     */
    var constantsListener: ConstantsListener? = null

    //initializing activities view
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        tvStatus = findViewById<TextView>(R.id.tvStatus)

        // A region number of 0 means no region has been chosen yet; any other value takes the
        // early constants path.
        if (Prefs.instance.getRegionNumber() != 0) {
            Timber.tag("AkashLog").d("Old User Getting Constants")
            firstLaunch = false;
            fetchConstants()
            // Bound to lifecycleScope and cancelled once the constants arrive; until then the
            // offline/retry dialog appears after 10 s.
            constantsTimeout = lifecycleScope.launch(Dispatchers.Main) {
                delay(10000L)
                showInternetErrorDialog()
                Timber.d("AkashLog-> Constants Delayed")
            }
        }

        //signing in anonymously
        setStatus("Authorizing")
        // Both outcomes of this one task go to separate RegionAuthCallback instances.
        val authTask = FirebaseAuth.getInstance().signInAnonymously()

        // First launches fetch the regions, pick one, then fetch constants; returning users
        // already started the constants fetch in onCreate and only refresh the region list.
        authTask.addOnSuccessListener(RegionAuthCallback(this))

        //Signing in failed
        authTask.addOnFailureListener(RegionAuthCallback(this))
    }

    //fades the status text out, swaps it and fades it back in
    fun setStatus(status: String) {
        val view = tvStatus
        // For example, "Authorizing" is shown as "Authorizing.." after a 100 ms fade-out, then
        // fades back in over another 100 ms.
        val text = "$status.."
        view.animate().alpha(0f).setDuration(100L).withEndAction {
            view.text = text
            view.animate().alpha(1f).setDuration(100L)
        }
    }

    fun fetchConstants() {
        setStatus("Fetching Core Values")
        Timber.tag("AkashLog").d("Fetching Constants From Firebase")
        // Reads the Constants child directly under the database root.
        val constantsRef = FirebaseHelper.getDatabase().reference.child("Constants")
        // addValueEventListener keeps delivering updates until removed; ConstantsListener removes
        // itself after one successful parse, and onDestroy removes it otherwise.
        constantsRef.addValueEventListener(ConstantsListener(constantsRef,this).also { constantsListener = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the same reference the listener was added to, so snapshots stop reaching a
        // destroyed activity.
        constantsListener?.let { it.ref.removeEventListener(it) }
    }

    fun showServerErrorDialog() {
        AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Unable to connect to server! Check Internet access!")
                .setPositiveButton("Retry") { dialog, which ->
                    val intent = Intent(this, SplashActivity::class.java)
                    // The fresh intent runs onCreate again, so sign-in and the constants read
                    // start over, and finish() closes the current instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }.setNegativeButton("Exit") { dialog, which ->
                    exitProcess(0)
                }.show()
    }

    fun showInternetErrorDialog() {
        AlertDialog.Builder(this)
                .setTitle("Internet/Server Error")
                .setMessage("App is unable to communicate with server, Please check your Internet.")
                .setPositiveButton("Go Offline") { dialog, which ->
                    Timber.tag("AkashLog").d("Forcing to Offline mode")
                    // Starts the image stage without any constants, taking the same path a
                    // successful parse would.
                    fetchImages(this)
                }.setNegativeButton("Retry") { dialog, which ->
                    val intent = Intent(this@SplashActivity, SplashActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }.setNeutralButton("Exit") { dialog, which ->
                    exitProcess(0)
                }.show()
    }

    companion object {
        /**
         * Takes the activity explicitly because it lives in the companion. The observers use the
         * activity as their lifecycle owner, so they stop when it is destroyed. Each call adds
         * another set of observers.
         */
        fun fetchImages(activity: SplashActivity) {
            activity.setStatus("Fetching Images")
            val totalLoadTime = System.currentTimeMillis()
            activity.viewModel.statusMessage.observe(activity, Observer{
                activity.setStatus(it)
            })
            activity.viewModel.successMessage.observe(activity, Observer<String?>{
                // Null success values are skipped, so only real messages replace the status text.
                if (it != null) {
                    activity.setStatus(it)
                }
            })
            // Once the images are stored, the splash hands over to Home.
            activity.viewModel.successMessage.observe(activity, ForwardingObserver(activity, 1))
            // The view model posts its messages with setValue, so the fetch runs on the main
            // thread (its network calls suspend; the database allows main-thread queries).
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.loadSplashImages()
            }
        }
    }

    /**
     * Keeps the reference so it can detach itself after a successful parse, and so onDestroy can
     * detach it otherwise.
     */
    class ConstantsListener(val ref:DatabaseReference,val activity: SplashActivity) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            // The failure is recorded and shown as a toast, but the timer is not cancelled, so a
            // returning user still gets the offline/retry dialog when it fires.
            FirebaseCrashlytics.getInstance().recordException(Exception("Constant Fetched Exception->" + error.toException().message))
            error.toException().printStackTrace()
            Timber.tag("AkashLog").d("Constants Fetched Failure")
            Toast.makeText(activity, activity.getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show()
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            // Every field is read with an unchecked cast, so a missing child or a value of another
            // type throws. The catch below then logs it; values written before the failing field
            // are kept, and the listener stays attached with the timer still running.
            try {
                AppConstants.setAuthKey(snapshot.child("AuthKey").value as String)
                val prefs = Prefs.instance
                prefs.putValue(BaseApplication.getInstance().getString(R.string.key_server_url), snapshot.child("ServerUrl").value as String)
                BaseApplication.getInstance().websiteUrl = snapshot.child("PrivacyUrl").value as String
                BaseApplication.getInstance().supportEmail = snapshot.child("SupportEmail").value as String
                BaseApplication.getInstance().sourceUrl = snapshot.child("TermsUrl").value as String
                val adsEnabled = snapshot.child("AdsEnabled").value as Boolean
                prefs.putValue(BaseApplication.getInstance().getString(R.string.key_user_ads_enabled), adsEnabled)
                val imgCacheEnabled = snapshot.child("CacheImagesEnabled").value as Boolean
                prefs.putValue(BaseApplication.getInstance().getString(R.string.key_user_firebase_caching), imgCacheEnabled)
                //User Crash Log Prefs
                if (prefs.getCrashLogging() == 0) {
                    prefs.setUserCountCollection(false)
                    prefs.setUserDbUpload(0)
                } else {
                    prefs.setUserCountCollection(snapshot.child("UserCountCollection").value as Boolean)
                    prefs.setUserDbUpload(if (snapshot.child("UserUpload").value as Boolean) 1 else 0)
                }
                val clearDb = snapshot.child("ClearUserDatabase").value as Boolean
                // When the server flag is set, both the images and regions tables are emptied, the
                // region list is requested again and the stored database timestamp is reset.
                if (clearDb) {
                    BaseApplication.getInstance().getDatabase().imagesDao().deleteAll()
                    BaseApplication.getInstance().getDatabase().regionDao().deleteAll()
                    RegionRepository.instance.getRegions()
                    prefs.setDbTimeStamp(123L)
                }
                // Detaching here, before fetchImages, stops later edits to Constants from
                // rerunning this method and adding another set of image observers.
                ref.removeEventListener(this)
                // Stops the pending offline dialog; on a first launch there is no timer and this
                // does nothing.
                activity.constantsTimeout?.cancel()
                Timber.tag("AkashLog").d("Constants Fetched Success")
                fetchImages(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }
}
