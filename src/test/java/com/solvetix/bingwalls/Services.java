/*
 * Resets the static state that app code and the service classes keep between tests, then fills a
 * fresh database with a Constants node, the region list and a seven-entry listing per region built
 * from StubServer's archive. The other helpers make background architecture work run inline and
 * step the main looper until a condition holds, so a test can reset in its setup, launch a screen
 * and wait for its result.
 */
package com.solvetix.bingwalls;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import app.ui.Prefs;
import app.ui.RegionRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.database.FirebaseDatabase;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.model.ImageResponse;
import com.solvetix.bingwalls.model.RegionModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;

import app.network.AuthConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Puts the app's services (the stand-ins) in the state a test starts from, as the real ones would be. */
public final class Services {
    /**
     * This order is the order of the regions node, and the splash tests expect region number 0 for
     * de-DE and 1 for en-US, matching these positions.
     */
    public static final String[][] REGIONS = {{"de-DE", "Germany"}, {"en-US", "United States"}, {"en-IN", "India"}};

    /** Empty settings, sign-in working, and Constants, regions and a week of listings per region. */
    public static FirebaseDatabase reset() throws Exception {
        // Settings, repository fields, the sign-in error, subscribed topics and credentials are
        // static or shared, so each is cleared here or it would carry over from the previous test.
        Prefs.editor.clear().commit();
        RegionRepository.database = null;
        RegionRepository.onLoadSuccess = null;
        RegionRepository.onLoadFailure = null;
        FirebaseAuth.signInError = null;
        FirebaseMessaging.getInstance().topics.clear();
        AuthConfig.credentials = "";
        FirebaseDatabase database = FirebaseDatabase.reset();
        database.getReference("Constants").setValue(constants(false));
        List<RegionModel> regions = new ArrayList<>();
        for (String[] region : REGIONS) {
            regions.add(new RegionModel(0, region[0], region[1]));
            // Seven archive entries from index 0 for each region.
            database.getReference("ImageListing").child(region[0]).setValue(listing(region[0], 0, 7));
        }
        database.getReference("regions").setValue(regions);
        return database;
    }

    /**
     * ClearUserDatabase is the only varying value; AuthKey and ServerUrl point the server client
     * at StubServer with the credentials it accepts.
     */
    public static Map<String, Object> constants(boolean clearUserDatabase) throws Exception {
        Map<String, Object> constants = new LinkedHashMap<>();
        constants.put("AuthKey", StubServer.CREDENTIALS);
        constants.put("ServerUrl", StubServer.url());
        constants.put("PrivacyUrl", "https://privacy.example/");
        constants.put("TermsUrl", "https://terms.example/");
        constants.put("SupportEmail", "help@walls.example");
        constants.put("AdsEnabled", true);
        constants.put("CacheImagesEnabled", false);
        constants.put("UserCountCollection", true);
        constants.put("UserUpload", false);
        constants.put("ClearUserDatabase", clearUserDatabase);
        return constants;
    }

    /** The listing the database holds for a region: the Bing archive's days as stored images. */
    public static Map<String, ImagesRoomModel> listing(String region, int idx, int n) {
        // Keyed by hash in archive order; an entry with a repeated hash would replace the earlier
        // one.
        Map<String, ImagesRoomModel> listing = new LinkedHashMap<>();
        for (ImageResponse.ImageItem item : StubServer.archive(idx, n, region).getImages()) {
            // The date field holds the start day as epoch milliseconds written as a decimal
            // string.
            listing.put(item.getHash(), new ImagesRoomModel(0, "https://www.bing.com" + item.getUrl(), item.getTitle(),
                    item.getCopyright(), item.getStartDate(), region, String.valueOf(day(item.getStartDate())), item.getHash()));
        }
        return listing;
    }

    private static long day(String yyyyMMdd) {
        try {
            // SimpleDateFormat uses the JVM's default time zone, so one day gives different
            // millisecond values in different zones; the checked ParseException becomes an
            // unchecked one.
            return new SimpleDateFormat("yyyyMMdd", Locale.US).parse(yyyyMMdd).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Room's and the paged list's background work runs at once, on the test's thread. */
    public static void runArchitectureTasksAtOnce() {
        // Each task runs at once on the calling thread, and isMainThread answers true so
        // main-thread checks pass on the test thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    /** Runs the main looper, in 20 ms steps of real and looper time, until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds; the sleep lets background threads
        // progress and idleFor runs what they posted to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so false means it never held; callers assert the result.
        return condition.getAsBoolean();
    }
}
