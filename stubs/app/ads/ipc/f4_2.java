// Stand-in for the Mobile Ads SDK's logger (no ad server here).
package app.ads.ipc;

import android.util.Log;

public final class f4_2 {
    public static boolean g(int level) {
        return Log.isLoggable("Ads", level);
    }
}
