/*
 * Handles the result of the splash screen's auth task. On success a first launch registers
 * SelectRegionTask and ShowServerErrorTask as RegionRepository's callbacks and attaches the
 * repository as a value listener on the regions node, while later launches only call getRegions;
 * either way an app-open count is logged when count collection is on. On failure the status shows
 * the error, the server error dialog opens and the exception message is logged.
 */
package app.splash;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.ui.splash.SplashActivity;

import app.gif.FirebaseHelper;
import app.ui.FirebaseStats;
import app.ui.Prefs;
import app.ui.RegionRepository;

import timber.log.Timber;

public final class RegionAuthCallback implements OnFailureListener, OnSuccessListener {
    public final SplashActivity activity;

    public RegionAuthCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        SplashActivity splashActivity = this.activity;
        // getFirstLaunch decides whether regions must be fetched from the database before the
        // splash flow can go on.
        if (splashActivity.getFirstLaunch()) {
            splashActivity.setStatus("Fetching Regions");
            Timber.d("AppLog", "Auth Success Mandatory Region Fetch");
            RegionRepository repository = RegionRepository.INSTANCE;
            SelectRegionTask onLoaded = new SelectRegionTask(splashActivity);
            ShowServerErrorTask onFailed = new ShowServerErrorTask(splashActivity);
            // The callbacks are set before the listener is attached, so a value delivered right
            // away already finds them.
            RegionRepository.onLoadSuccess = onLoaded;
            RegionRepository.onLoadFailure = onFailed;
            (RegionRepository.dbRef = FirebaseHelper.getDatabase().getReference("regions")).addValueEventListener(repository);
        } else {
            Timber.d("AppLog", "Refresh Region List");
            RegionRepository.INSTANCE.getRegions();
        }
        Prefs prefs = Prefs.INSTANCE;
        // Nothing is logged when count collection is off.
        if (prefs.isUserCountCollection()) {
            // Region number 0 marks the first open, as the splash screen counts it. For version
            // "2.1" the last argument is
            // "FirstAppOpen/2.1", and later opens give "AppOpen/2.1".
            if (prefs.getRegionNumber() == 0) {
                FirebaseStats stats = FirebaseStats.INSTANCE;
                StringBuilder builder = new StringBuilder("FirstAppOpen/");
                BaseApplication.Companion companion = BaseApplication.companion;
                // The middle argument adds a "/Auto" suffix, so version 2.1 gives
                // "FirstAppOpen/2.1/Auto" beside "FirstAppOpen/2.1".
                stats.logCount("Count", builder.append(companion.getInstance().appVersion).append("/Auto").toString(),
                        new StringBuilder("FirstAppOpen/").append(companion.getInstance().appVersion).toString());
            } else {
                FirebaseStats stats = FirebaseStats.INSTANCE;
                StringBuilder builder = new StringBuilder("AppOpen/");
                BaseApplication.Companion companion = BaseApplication.companion;
                stats.logCount("Count", builder.append(companion.getInstance().appVersion).append("/Auto").toString(),
                        new StringBuilder("AppOpen/").append(companion.getInstance().appVersion).toString());
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        SplashActivity splashActivity = this.activity;
        splashActivity.setStatus("Authorizing Failed");
        splashActivity.showServerErrorDialog();
        // The message follows the tag with no separator, and a null message is appended as "null".
        Timber.d(new StringBuilder("AppLog ==> FireAuthException").append(exception.getMessage()).toString());
    }
}
