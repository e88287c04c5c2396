/*
 * Exercises the app's background side under Robolectric: the refresh and info widgets, the update
 * workers, the change job service, the boot receiver, the push messaging service and the
 * transaction callback. setUp resets the shared services, points the server URL preference at
 * StubServer, installs a test WorkManager, sets RefreshWallWidget.canUpdate back to true and fixes
 * the device id, so each test starts from the same state. Results are read back through small
 * helpers: json renders a database path, state and finished look up work by id, and push hands an
 * intent to a fresh messaging service and drains the main looper. Work that finishes off the main
 * thread is awaited with Services.idleUntil rather than a single idle.
 */
package com.solvetix.bingwalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.service.work.DoBackgroundWorkCoroutineKt;
import app.ui.Prefs;
import app.ui.RegionRepository;
import app.ui.TransactionCallback;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.AppDatabase;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.model.RegionModel;
import com.solvetix.bingwalls.receiver.WallpaperInfoWidget;
import com.solvetix.bingwalls.service.ChangeJobService;
import com.solvetix.bingwalls.ui.HomeActivity;
import com.solvetix.bingwalls.utils.BootReceiver;
import com.solvetix.bingwalls.utils.MyFirebaseMessagingService;
import com.solvetix.bingwalls.utils.SecondUpdateWorker;
import com.solvetix.bingwalls.utils.UpdaterWorker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The widgets, workers, job service, boot receiver and push service, with www.bing.com answered by the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the native graphics runtime has no Linux Arm build
public class WorkersTest {
    private BaseApplication app;
    private FirebaseDatabase database;
    private AppWidgetManager widgets;
    /**
     * Today's date as yyyyMMdd in the US locale; the expected wallpaper info and stored hash
     * contain it.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    /**
     * The date segment of the daily counter paths, day first and formatted in the default locale.
     */
    private final String countDay = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    @Before
    public void setUp() throws Exception {
        app = BaseApplication.getInstance();
        // reset returns the database instance that json later reads from.
        database = Services.reset();
        // as the splash screen leaves it
        Prefs.instance.putValue(app.getString(R.string.key_server_url), StubServer.url());
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // canUpdate is a static flag shared by all tests; a test that ends with it false would
        // make the next tap only toast, so it is set back here.
        RefreshWallWidget.canUpdate = true;
        // A fixed ANDROID_ID keeps any database path built from the device id the same on every
        // run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        widgets = AppWidgetManager.getInstance(app);
    }

    /**
     * Splits the path on slashes and asks the database for the JSON of that node, so a number
     * reads as 1, a string as "\"de-DE\"" and a missing node as null.
     */
    private String json(String path) {
        return database.toJson(Arrays.asList(path.split("/")));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * Blocks on the WorkInfo future; any exception becomes an AssertionError so callers inside
     * lambdas need not declare checked exceptions.
     */
    private WorkInfo.State state(UUID work) {
        try {
            return WorkManager.getInstance(app).getWorkInfoById(work).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private boolean finished(UUID work) {
        return state(work).isFinished();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates the messaging service with the intent and delivers it through startCommand, then
     * drains the main looper so whatever the service posted has run before the caller asserts.
     */
    private void push(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        idle();
    }

    /**
     * Arguments must come in key and value pairs, each put as a string extra on a MESSAGING_EVENT
     * intent.
     */
    private void push(String... keysAndValues) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < keysAndValues.length; i += 2) message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        push(message);
    }

    private static CharSequence text(Notification notification, String key) {
        return notification.extras.getCharSequence(key);
    }

    /**
     * Compares titles through String.valueOf, so a notification with no title reads as "null"
     * instead of throwing; no match fails the test.
     */
    private Notification shown(String title) {
        for (Notification notification : notifications().getAllNotifications()) {
            if (title.equals(String.valueOf(text(notification, Notification.EXTRA_TITLE)))) return notification;
        }
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void refreshWidgetDrawsItsColourAndOpacityAndATapRefreshesOnce() throws Exception {
        Prefs.instance.setWidgetColor(Color.RED);
        // Opacity is kept on a 0 to 255 scale: 2.55 times 50 gives 127.5, which the button is
        // expected to show as image alpha 127.
        Prefs.instance.putValue(app.getString(R.string.key_widget_opacity), 2.55F * 50);
        int id = shadowOf(widgets).createWidget(RefreshWallWidget.class, R.layout.refresh_wall_widget);
        ImageView button = shadowOf(widgets).getViewFor(id).findViewById(R.id.ivRefresh);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
        assertEquals(127, button.getImageAlpha());

        // The first tap clears canUpdate while its work runs; the second tap, made before the work
        // ends, must only toast, and the single WorkInfo under the UpdaterWorker tag shows no
        // second work was queued.
        button.performClick();
        idle();
        assertFalse(RefreshWallWidget.canUpdate);
        button.performClick();
        idle();
        assertEquals("Already In Progress", ShadowToast.getTextOfLatestToast());
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosByTag(UpdaterWorker.class.getName()).get();
        assertEquals(1, works.size());
        UUID work = works.get(0).getId();
        // Reads the stored WorkSpec directly to check the FROM input the widget gave the work.
        assertEquals("WidgetCount", WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(work.toString()).input.getString("FROM"));
        // Waits for both the flag to come back and the work to finish, then checks that the day's
        // WidgetCount counter holds 1.
        assertTrue(Services.idleUntil(() -> RefreshWallWidget.canUpdate && finished(work)));
        assertEquals("1", json("Auto/27/WidgetCount/" + countDay + "/Count"));
    }

    @Test
    public void infoWidgetShowsTheSavedWallpaperInfo() {
        Prefs.instance.setWallpaperInfo("Lake at dawn (© Someone)");
        int id = shadowOf(widgets).createWidget(WallpaperInfoWidget.class, R.layout.widget_wall_info);
        TextView info = shadowOf(widgets).getViewFor(id).findViewById(R.id.tvInfo);
        assertEquals("Lake at dawn", info.getText().toString());
    }

    @Test
    public void autoChangeWorkSetsTheNewestWallpaperAndReportsIt() throws Exception {
        int id = shadowOf(widgets).createWidget(WallpaperInfoWidget.class, R.layout.widget_wall_info);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // setWorkManager(2) queues the unique work named BingWallsWallpaperService; its first
        // WorkInfo is read back and its constraints declared met so the test driver lets it run.
        home.setWorkManager(2);
        UUID work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("BingWallsWallpaperService").get().get(0).getId();
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work);

        String path = "Auto/27/WallpaperAutoCount/" + countDay + "/Count";
        // The day's WallpaperAutoCount counter reaching 1 is the sign that the run got as far as
        // reporting.
        assertTrue(Services.idleUntil(() -> json(path).equals("1")));
        String info = "Stub wallpaper of " + today;
        assertEquals(info, Prefs.instance.getWallpaperInfo());
        assertEquals(info, ((TextView) shadowOf(widgets).getViewFor(id).findViewById(R.id.tvInfo)).getText().toString());
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        assertEquals(1080, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // Both the system and the lock wallpaper must be set, and the stored last-wallpaper hash
        // must name today's StubWall image.
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper Updated!", text(notifications().getNotification(1155), Notification.EXTRA_TITLE).toString());
        assertTrue(Prefs.instance.get(app.getString(R.string.key_last_wallpaper_hash), "").contains("StubWall" + today));
        // the run was seen, so the schedule is reported as registered and no warning follows
        assertTrue(Services.idleUntil(() -> "Service Successfully Registered!".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals("Service Successfully Registered!", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the update work once, started as from, over the stored images; returns how it ended. */
    private WorkInfo.State update(String from) throws Exception {
        // Carries FROM as input data so the worker sees the same input the widget passes; the
        // helper waits until the work reaches a finished state.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdaterWorker.class)
                .setInputData(new Data.Builder().putString("FROM", from).build()).build();
        WorkManager.getInstance(app).enqueue(request);
        assertTrue(Services.idleUntil(() -> finished(request.getId())));
        return state(request.getId());
    }

    @Test
    public void updateWorkDrawsTheOtherOfTwoStoredWallpapersAndFailsOverAnEmptyStore() throws Exception {
        // A current database timestamp and the stored listing let the work draw from the store.
        Prefs.instance.setDbTimeStamp(System.currentTimeMillis());
        Prefs.instance.putValue(app.getString(R.string.key_auto), 1);
        app.getDatabase().imagesDao().insertAll(new ArrayList<>(Services.listing("en-US", 3, 2).values()));
        String lastPick = app.getString(R.string.key_last_random_number);
        // For both FROM values the last pick is reset to 0 first, and the work must leave it at 1,
        // the other of the two stored wallpapers.
        for (String from : new String[] {"WidgetCount", "WallpaperAutoCount"}) {
            Prefs.instance.putValue(lastPick, 0);
            assertEquals(WorkInfo.State.SUCCEEDED, update(from));
            assertEquals(Integer.valueOf(1), Prefs.instance.get(lastPick, 0));
        }
        // With the store emptied there is nothing to draw and the work must end FAILED.
        app.getDatabase().imagesDao().deleteAll();
        assertEquals(WorkInfo.State.FAILED, update("WallpaperAutoCount"));
    }

    @Test
    public void secondUpdateWorkerStoresEachRegionsNewImagesUploadsThemAndBacksUp() throws Exception {
        // Adds the de-DE region for the worker to process.
        RegionRepository.instance.getDatabase().regionDao().insertAll(Arrays.asList(new RegionModel(0, "de-DE", "Germany")));
        Prefs.instance.putValue(app.getString(R.string.key_fb_region_time_stamp), System.currentTimeMillis());
        OneTimeWorkRequest request = OneTimeWorkRequest.from(SecondUpdateWorker.class);
        WorkManager.getInstance(app).enqueue(request);
        assertTrue(Services.idleUntil(() -> finished(request.getId())));

        assertEquals(WorkInfo.State.SUCCEEDED, state(request.getId()));
        // Opens that region's own Room database by name, allowing main-thread queries because the
        // test reads it on the main thread.
        List<ImagesRoomModel> stored = Room.databaseBuilder(app, AppDatabase.class, "IMAGE_RESPONSE_ROOM_de-DE")
                .allowMainThreadQueries().build().imagesDao().getAll();
        assertEquals(15, stored.size());
        // each row belongs to the region whose database holds it, not to the user's region
        assertEquals("de-DE", stored.get(0).getRegion());
        // The hash of the last stored row keys its uploaded ImageListing entry, whose region field
        // must be the string de-DE.
        assertEquals("\"de-DE\"", json("ImageListing/de-DE/" + stored.get(14).getHash() + "/region"));
        // A backup node under the app's launch date must hold StubWall entries, and exactly one
        // BackUp_Image_Listing_ file must exist in the external files directory.
        assertTrue(json("Backup/" + app.launchDate).contains("StubWall"));
        File[] files = app.getExternalFilesDir("/").listFiles((dir, name) -> name.startsWith("BackUp_Image_Listing_"));
        assertEquals(1, files.length);
        // The first notification is read as the worker's progress notice, whose big text must read
        // Completed.
        Notification done = notifications().getAllNotifications().get(0);
        assertEquals("Completed", text(done, Notification.EXTRA_BIG_TEXT).toString());
    }

    private static JobParameters job1739() {
        // Job id 1739 with empty extras and transient extras, null or false for the rest; both the
        // onStartJob and the doBackgroundWork tests use it.
        return new JobParameters(null, null, 1739, new PersistableBundle(), new Bundle(), null, 0, false, false, false, null, null, null);
    }

    @Test
    public void changeJobFetchesSetsTheNewestWallpaperAndFinishes() throws Exception {
        Prefs.instance.putValue(app.getString(R.string.key_app_last_version), 20);
        ChangeJobService service = Robolectric.setupService(ChangeJobService.class);
        // onStartJob returning true means the job goes on after the call; by then notification
        // 1155 is up and two notifications are shown.
        assertTrue(service.onStartJob(job1739()));
        assertNotNull(notifications().getNotification(1155));
        assertEquals(2, notifications().size());

        String path = "Auto/27/WallpaperAutoCount/" + countDay + "/Count";
        // Waits until the shadow records jobFinished and the day's auto counter is 1; no
        // reschedule may have been asked for.
        assertTrue(Services.idleUntil(() -> shadowOf(service).getIsJobFinished() && json(path).equals("1")));
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        assertEquals("Stub wallpaper of " + today, Prefs.instance.getWallpaperInfo());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Notification 1155 is removed once the job ends, while the migration prompt stays as the
        // first notification.
        assertNull(notifications().getNotification(1155));
        assertEquals("Major update! Click to migrate to new services.",
                text(notifications().getAllNotifications().get(0), Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void changeJobBackgroundWorkReadsAFreshDatabaseWithoutAskingBing() throws Exception {
        Prefs.instance.setDbTimeStamp(System.currentTimeMillis());
        List<ImagesRoomModel> stored = new ArrayList<>(Services.listing("en-US", 3, 2).values());
        app.getDatabase().imagesDao().insertAll(stored);
        ChangeJobService service = Robolectric.setupService(ChangeJobService.class);
        // Remembers how many requests the server has seen so only requests made after this point
        // are searched for HPImageArchive.
        int requests = StubServer.requests.size();
        // runBlocking runs the suspend function doBackgroundWork to completion on this thread,
        // passing the continuation Kotlin expects as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DoBackgroundWorkCoroutineKt.doBackgroundWork(service, job1739(), continuation));

        assertTrue(Services.idleUntil(() -> shadowOf(service).getIsJobFinished()));
        // The info is built from the first stored row's timestamp rather than today, which shows
        // the stored rows were used.
        assertEquals("Stub wallpaper of " + stored.get(0).getTimestamp(), Prefs.instance.getWallpaperInfo());
        assertFalse(StubServer.requests.subList(requests, StubServer.requests.size()).toString().contains("HPImageArchive"));
    }

    @Test
    public void changeJobInAutoModeDrawsTheOtherOfTwoStoredWallpapers() throws Exception {
        Prefs.instance.setDbTimeStamp(System.currentTimeMillis());
        Prefs.instance.putValue(app.getString(R.string.key_auto), 1);
        Prefs.instance.putValue(app.getString(R.string.key_last_random_number), 0);
        List<ImagesRoomModel> stored = new ArrayList<>(Services.listing("en-US", 3, 2).values());
        app.getDatabase().imagesDao().insertAll(stored);
        ChangeJobService service = Robolectric.setupService(ChangeJobService.class);
        // The coroutine runs on a daemon thread inside a FutureTask awaited for at most ten
        // seconds, so a hang fails with TimeoutException instead of stalling the run, and the
        // daemon flag keeps a stuck thread from holding the JVM open.
        FutureTask<Object> draw = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DoBackgroundWorkCoroutineKt.doBackgroundWork(service, job1739(), continuation)));
        Thread drawing = new Thread(draw);
        drawing.setDaemon(true);
        drawing.start();
        draw.get(10, TimeUnit.SECONDS);

        assertTrue(Services.idleUntil(() -> shadowOf(service).getIsJobFinished()));
        // Starting from last pick 0 the job must record 1 and show the info of the second row that
        // getAll returns.
        assertEquals(Integer.valueOf(1), Prefs.instance.get(app.getString(R.string.key_last_random_number), 0));
        assertEquals("Stub wallpaper of " + app.getDatabase().imagesDao().getAll().get(1).getTimestamp(), Prefs.instance.getWallpaperInfo());
    }

    @Test
    public void bootLeavesTheScheduleToWorkManager() throws Exception {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The first receiver registered for BOOT_COMPLETED must be BootReceiver, so the broadcast
        // reaches it.
        assertTrue(shadowOf(app).getReceiversForIntent(boot).get(0) instanceof BootReceiver);
        app.sendBroadcast(boot);
        idle();
        // After the boot the receiver has scheduled neither a platform job nor any UpdaterWorker
        // work.
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(UpdaterWorker.class.getName()).get().isEmpty());
    }

    @Test
    public void updateAndMigrationPushesNotifyAndCountReachAndShows() {
        Prefs.instance.putValue(app.getString(R.string.key_app_last_version), 27);
        // The update push has an empty link and the migration push a web link; the update notice
        // opens HomeActivity while the migration notice carries the link as its data.
        push("type", "update", "title", "New version", "message", "Get 5.9", "link", "", "versionCode", "28",
                "pushId", "p1", "updatePushId", "u1");
        push("type", "migration", "title", "Move", "message", "Move over", "link", "https://walls.example/", "versionCode", "28",
                "pushId", "p2", "updatePushId", "u2");

        // A purchase push has no pushId but is still shown, opening HomeActivity, which brings the
        // count to three notifications.
        push("type", "purchase", "title", "Sale", "message", "Half off", "updatePushId", "u3");

        assertEquals(3, notifications().size());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(shown("New version").contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(shown("Sale").contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("https://walls.example/", shadowOf(shown("Move").contentIntent).getSavedIntent().getDataString());
        // Reach is counted under pushId and shown under updatePushId, once each.
        assertEquals("1", json("Auto/27/PushDb/CountReach p1"));
        assertEquals("1", json("Auto/27/PushDb/CountShown u1"));
        assertEquals("1", json("Auto/27/PushDb/CountShown u2"));
    }

    @Test
    public void countPushCountsUnderTheAutoMode() {
        // With key_auto at 1 the count push raises Count and HourCount for the code, while NoCount
        // stays absent and reads back as null.
        Prefs.instance.putValue(app.getString(R.string.key_auto), 1);
        push("type", "count", "countCode", "c7");
        assertEquals("1", json("Auto/27/Count/Countc7"));
        assertEquals("1", json("Auto/27/HourCount/Countc7"));
        assertEquals("null", json("Auto/27/NoCount/Countc7"));
    }

    @Test
    public void refreshPushSetsThePushedWallpaperWithItsTitle() throws Exception {
        Prefs.instance.putValue(app.getString(R.string.key_auto), 1);
        push("type", "refresh", "title", "Pushed", "message", "A pushed picture",
                "link", "https://www.bing.com/th?id=OHR.Pushed_1920x1080.jpg");
        // The pushed title becomes the wallpaper info, and notification 1155 carries that title
        // with the message as big text.
        assertTrue(Services.idleUntil(() -> "Pushed".equals(Prefs.instance.getWallpaperInfo())));
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        Notification shown = notifications().getNotification(1155);
        assertEquals("Pushed", text(shown, Notification.EXTRA_TITLE).toString());
        assertEquals("A pushed picture", text(shown, Notification.EXTRA_BIG_TEXT).toString());
        // The first work under the UpdaterWorker tag is kept so the second push's work can be told
        // apart from it.
        UUID work = WorkManager.getInstance(app).getWorkInfosByTag(UpdaterWorker.class.getName()).get().get(0).getId();
        assertTrue(Services.idleUntil(() -> finished(work)));

        // a picture that can't be had ends the work as failed, without waiting out the foreground
        push("type", "refresh", "title", "Gone", "message", "A missing picture", "link", "https://www.bing.com/gone_1920x1080.jpg");
        // Of all tagged works, the first must succeed and any other must fail.
        for (WorkInfo pushed : WorkManager.getInstance(app).getWorkInfosByTag(UpdaterWorker.class.getName()).get()) {
            assertTrue(Services.idleUntil(() -> finished(pushed.getId())));
            assertEquals(pushed.getId().equals(work) ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED, state(pushed.getId()));
        }
    }

    @Test
    public void newTokenIsStored() {
        // A NEW_TOKEN intent's token extra must land in the key_fcm_token preference.
        push(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "t-42"));
        assertEquals("t-42", Prefs.instance.get(app.getString(R.string.key_fcm_token), ""));
    }

    @Test
    public void transactionCallbackCountsUpAndLetsGoOfItsHolders() {
        DatabaseReference counter = database.getReference("Auto/27/Total");
        Ref.ObjectRef<DatabaseReference> state = new Ref.ObjectRef<>();
        Ref.ObjectRef<ValueEventListener> result = new Ref.ObjectRef<>();
        // Both callbacks share the same two holders, and only the state holder starts out pointing
        // at the counter.
        state.element = counter;
        counter.runTransaction(new TransactionCallback(state, result));
        counter.runTransaction(new TransactionCallback(state, result));
        idle();
        // Two transactions take Total to 2, and state.element is null afterwards, so the callback
        // has let go of the reference.
        assertEquals("2", json("Auto/27/Total"));
        assertNull(state.element);
    }
}
