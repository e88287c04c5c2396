// Stand-in for the Mobile Ads SDK's logger (no ad server here).
package app.ads.ipc;

import android.os.RemoteException;
import android.util.Log;

public final class AdLogger {
    public static boolean isLoggable(int level) {
        return Log.isLoggable("Ads", level);
    }

    /** Logs a failed call to the remote ad manager. */
    public static void logRemoteCallFailure(RemoteException exception) {
        Log.w("Ads", "#007 Could not call remote method.", exception);
    }
}
