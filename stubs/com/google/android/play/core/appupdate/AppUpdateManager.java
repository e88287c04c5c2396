// Stand-in for Play Core's AppUpdateManager (no Play Store here): it always answers that no update
// is available, so the update flow is never started.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, 0));
    }

    public void startUpdateFlow(AppUpdateInfo info, Activity activity) {
        throw new IllegalStateException("No update is available");
    }
}
