package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions on behalf of an activity, which hands the results for
 * [requestCode] back to [onGranted], [onDenied] (true when asking again may help) and
 * [onPartialGrant], and to the optional [listener].
 */
class PermissionHelper(private val activity: Activity, private val permissions: Array<String>) {
    val requestCode = 100
    val tag = "PermissionHelper"
    var stopOnDenial = false
    var listener: Listener? = null
    var onGranted: () -> Unit = {}
    var onDenied: (Boolean) -> Unit = {}
    var onPartialGrant: (Array<String>) -> Unit = {}

    /** Runs [granted] at once when every permission is held, else asks for them. */
    @JvmOverloads
    fun request(granted: () -> Unit = onGranted) {
        onGranted = granted
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            listener?.onGranted()
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun retry() = request(onGranted)

    /** True when one of [permissions] is denied and the system will no longer ask for it. */
    fun isForeverDenied(permissions: Array<String>): Boolean = permissions.any {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }

    interface Listener {
        fun onGranted()
        fun onDenied()
        fun onRetry()
        fun onPartiallyGranted()
    }
}
