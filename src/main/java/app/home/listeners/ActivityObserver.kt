/*
 * Reacts to observed values for one of two screens, with kind choosing how target and value are
 * cast: kind 0 treats them as a HomeActivity and a WorkInfo, any other kind as a SplashActivity
 * and a String. On the home screen, an ENQUEUED state that follows a seen RUNNING state hides the
 * progress bar and shows a success toast. It then offers a dialog if the app is not exempt from
 * battery optimization. On the splash screen, any non-blank string marks the fetch as failed and
 * shows the internet error dialog.
 */
package app.home.listeners

import android.content.Context
import android.os.PowerManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.solvetix.bingwalls.ui.HomeActivity
import com.solvetix.bingwalls.ui.splash.SplashActivity

/**
 * The casts are unchecked, so a target or value that does not match kind throws ClassCastException
 * inside onChanged.
 */
internal class ActivityObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity: HomeActivity = target as HomeActivity
                val data = value as WorkInfo?
                if (data != null) {
                    // The state is matched by its enum name string, so any state other than
                    // RUNNING or ENQUEUED changes nothing here.
                    if (data.state.name == "RUNNING") {
                        activity.wallpaperChanged = true
                    }
                    // wallpaperChanged is set only on RUNNING and never cleared here, so ENQUEUED
                    // reports success only once a run has been seen, and again on every later
                    // ENQUEUED.
                    if (data.state.name == "ENQUEUED" && activity.wallpaperChanged) {
                        activity.progressBar.isVisible = false
                        activity.showToast("Service Successfully Registered!")
                        val packageName: String = activity.packageName
                        val powerManager: PowerManager =
                            activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                        // The dialog only appears while the package is not ignoring battery
                        // optimizations; "Yes" goes to ActionClickListener with code 0 and "No" to
                        // the shared dismiss listener.
                        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                            val dialog: AlertDialog.Builder = AlertDialog.Builder(activity)
                            dialog.setTitle("Improve Background Updates")
                            dialog.setMessage("You can disable battery optimization for consistent background updates!")
                            dialog.setPositiveButton("Yes", ActionClickListener(activity, 0))
                            dialog.setNegativeButton("No",
                                    DismissDialogListener.INSTANCE)
                            dialog.create().show()
                        }
                    }
                }
            }
            else -> {
                val activity: SplashActivity = target as SplashActivity
                val data = value as String?
                if (data != null && !data.isBlank()) {
                    activity.setStatus("Error Fetching Images")
                    activity.showInternetErrorDialog()
                }
            }
        }
    }
}
