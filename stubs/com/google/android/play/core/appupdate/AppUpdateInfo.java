// Stand-in for Play Core's AppUpdateInfo (no Play Store here): availability 1 is "not available",
// 2 "available".
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public final int updateAvailability;
    public final int updatePriority;

    public AppUpdateInfo(int updateAvailability, int updatePriority) {
        this.updateAvailability = updateAvailability;
        this.updatePriority = updatePriority;
    }
}
