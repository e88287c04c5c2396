/*
 * Drives HomeActivity under Robolectric against a database seeded with two wallpapers, and checks
 * its grid, drawer, options menu, start-up dialogs, ad banner and rescheduling after an update.
 * Each test starts the activity through start(), which builds it and then drains the main looper,
 * so that posted work such as list updates and dialogs has run before any assertion. setUp
 * installs the test WorkManager and reseeds the images table before any activity exists. tearDown
 * clears the ArchTaskExecutor delegate so that later tests use the default executor again.
 * Scheduled work is read back by its unique name, and topic membership is polled because it
 * changes off the main thread.
 */
package com.solvetix.bingwalls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.binding.AbstractDateItemBinding;
import app.dao.ImagesDao;
import app.ui.Prefs;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.Services;
import com.solvetix.bingwalls.RefreshWallWidget;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.utils.MyFirebaseMessagingService;
import com.solvetix.bingwalls.utils.UpdaterWorker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** HomeActivity as the splash screen opens it, over two wallpapers stored in the database. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Each test gets a fresh directory for the small PNG files that the stored wallpapers point
     * at, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Data access for the images table, fetched once in setUp and used by tests to empty or refill
     * the store while the activity is showing.
     */
    private ImagesDao images;

    @Before
    public void setUp() throws Exception {
        Services.reset();
        // The test WorkManager must be in place before any activity starts, since the auto-change
        // menu and the update check enqueue work through WorkManager.getInstance.
        WorkManagerTestInitHelper.initializeTestWorkManager(BaseApplication.getInstance());
        Services.runArchitectureTasksAtOnce();
        images = BaseApplication.getInstance().getDatabase().imagesDao();
        // Emptying the table first means the grid holds only the two rows inserted next, whatever
        // the database already contained.
        images.deleteAll();
        // The second row has the larger timestamp, so a newest-first grid puts it at position 0.
        // The names also fix the file names that image() writes.
        images.insertAll(Arrays.asList(image("older", "1699963200000"), image("newer", "1700049600000")));
    }

    @After
    public void tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** A stored wallpaper whose portrait image is a small picture on disk. */
    private ImagesRoomModel image(String name, String date) throws Exception {
        // The picture is 9 by 16 pixels and is written under the portrait size suffix, while the
        // stored URL below carries the landscape suffix; the two paths differ only in that size
        // part.
        ImageIO.write(new BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB), "png", new File(folder.getRoot(), name + "_1080x1920.png"));
        String url = "file://" + folder.getRoot() + "/" + name + "_1920x1080.png";
        // Arguments in order: id 0, the URL, the name, a caption, a day string, the region, the
        // epoch-millisecond date that the grid formats, and a string built from the name.
        return new ImagesRoomModel(0, url, name, name + " (c)", "20231114", "en-US", date, "h" + name);
    }

    /**
     * Runs every task queued on the paused main looper, including tasks posted by the ones it
     * runs, so LiveData updates and posted UI work land before assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible; idle()
     * then drains whatever those callbacks posted.
     */
    private static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * get() blocks on the future. get(0) requires that the unique work has been enqueued at least
     * once; with an empty list it throws IndexOutOfBoundsException.
     */
    private static WorkInfo autoWork() throws Exception {
        List<WorkInfo> works = WorkManager.getInstance(BaseApplication.getInstance())
                .getWorkInfosForUniqueWork("BingWallsWallpaperService").get();
        return works.get(0);
    }

    /** The topic is (un)subscribed from a background coroutine. */
    private static void awaitTopic(String topic, boolean subscribed) throws Exception {
        // Polls at most 500 times at 10 ms each, about five seconds, and stops as soon as
        // membership matches. The assertion after the loop then reports a timeout as a plain
        // mismatch.
        for (int i = 0; i < 500 && FirebaseMessaging.getInstance().topics.contains(topic) != subscribed; i++) {
            Thread.sleep(10);
        }
        assertEquals(subscribed, FirebaseMessaging.getInstance().topics.contains(topic));
    }

    @Test
    public void gridShowsStoredWallpapersNewestFirstWithImageAndDate() throws Exception {
        ViewGroup grid = start().findViewById(R.id.rvHome);
        // Both seeded rows are laid out. Each cell is a ViewGroup whose first child is the image
        // and whose second child is the date text.
        assertEquals(2, grid.getChildCount());
        ViewGroup first = (ViewGroup) grid.getChildAt(0);
        assertEquals("15 Nov 2023", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("14 Nov 2023", ((TextView) ((ViewGroup) grid.getChildAt(1)).getChildAt(1)).getText().toString());
        ImageView image = (ImageView) first.getChildAt(0);
        // The image loads asynchronously, so the test waits until the drawable becomes a bitmap
        // instead of asserting at once.
        Services.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        // When the table is emptied before a second activity starts, the loading bar stays visible
        // and the grid is hidden while there is nothing to show.
        images.deleteAll();
        HomeActivity empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.loadingBar).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvHome).getVisibility());

        // a cell bound before it is given a wallpaper shows no date
        AbstractDateItemBinding cell = DataBindingUtil.inflate(LayoutInflater.from(empty), R.layout.recycler_home_item, grid, false);
        // Binding a cell with no item set must leave the date text empty rather than fail on a
        // missing wallpaper.
        cell.executePendingBindings();
        assertEquals("", cell.dateText.getText().toString());
    }

    @Test
    public void gridFollowsTheStoreWhileShown() throws Exception {
        images.deleteAll();
        HomeActivity activity = start();
        // The activity starts over an empty store and shows the loading bar. Rows inserted
        // afterwards must reach the grid without restarting the activity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingBar).getVisibility());
        images.insertAll(Arrays.asList(image("older", "1699963200000"), image("newer", "1700049600000")));
        ViewGroup grid = activity.findViewById(R.id.rvHome);
        // the paged list's difference to the shown one is worked out on the paging library's own thread
        Services.idleUntil(() -> grid.getChildCount() == 2);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("15 Nov 2023", ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).getText().toString());
        // Emptying the store again while the activity is shown brings the loading bar back; this
        // is waited for because the update arrives asynchronously.
        images.deleteAll();
        View loadingBar = activity.findViewById(R.id.loadingBar);
        Services.idleUntil(() -> loadingBar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, loadingBar.getVisibility());
    }

    @Test
    public void gridLaysOutRowsOfTwoAndScrolls() throws Exception {
        // Twenty rows, each 86,400,000 ms (one day) apart, plus the two from setUp give 22 items
        // at positions 0 to 21.
        for (int i = 0; i < 20; i++) {
            images.insert(image("day" + i, String.valueOf(1600000000000L + i * 86400000L)));
        }
        RecyclerView grid = start().findViewById(R.id.rvHome);
        // The first two cells share a top edge and the third starts lower, which is the layout a
        // two-column grid produces.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
        assertTrue(grid.canScrollVertically(1));
        // Scrolling down by twice the grid's height must move the top rows off screen, so the
        // first child now sits at layout position 2 or later.
        grid.scrollBy(0, grid.getHeight() * 2);
        idle();
        assertTrue(grid.getChildLayoutPosition(grid.getChildAt(0)) >= 2);

        // laid out again at the bottom, the grid still fills down to its last row
        for (int i = 0; i < 40; i++) {
            grid.scrollBy(0, 50);
            idle();
        }
        // A fresh layout pass at the bottom must still lay out position 21, the last of the 22
        // items.
        grid.requestLayout();
        idle();
        assertTrue(grid.getLayoutManager().findViewByPosition(21) != null);
    }

    @Test
    public void drawerListsTheFourScreensAndUpOpensIt() {
        HomeActivity activity = start();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Home", menu.findItem(R.id.nav_home).getTitle().toString());
        assertEquals("Settings", menu.findItem(R.id.nav_settings).getTitle().toString());
        assertEquals("Remove Ads", menu.findItem(R.id.nav_purchase).getTitle().toString());
        assertEquals("About", menu.findItem(R.id.nav_about).getTitle().toString());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Clicking android.R.id.home, the Up button, must be handled and must start opening the
        // start drawer.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // Nothing is drawn here, so the drawer's slide is run to its end by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the drawer's settling slide once the clock has moved past its
        // duration.
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void optionsMenuSchedulesAutoChangePinsWidgetAndStartsFeedbackRateAndShare() throws Exception {
        HomeActivity activity = start();
        // The topic name is "refresh" followed by the saved region in lower case.
        String topic = "refresh" + Prefs.instance.getRegion().toLowerCase();
        // Pairs each auto-change button with the repeat interval its work must have: 1 hour for
        // the first, 12 hours for the once option.
        int[] buttons = {R.id.btAll, R.id.btOnce};
        long[] hours = {1, 12};
        for (int i = 0; i < 2; i++) {
            // each button unsubscribes, then subscribes, in the background: wait for this one's
            FirebaseMessaging.getInstance().topics.clear();
            shadowOf(activity).clickMenuItem(R.id.action_auto);
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            WorkInfo work = autoWork();
            assertEquals(WorkInfo.State.ENQUEUED, work.getState());
            assertTrue(work.getTags().contains(UpdaterWorker.class.getName()));
            // Intervals are compared in milliseconds; for example, 12 hours is 43,200,000.
            assertEquals(TimeUnit.HOURS.toMillis(hours[i]), work.getPeriodicityInfo().getRepeatIntervalMillis());
            assertEquals(NetworkType.CONNECTED, work.getConstraints().getRequiredNetworkType());
            awaitTopic(topic, true);
        }
        // After the second button the saved mode is 2, the same value the update test stores in
        // order to get a 12-hour interval.
        assertEquals(2, Prefs.instance.getAutoMode());
        shadowOf(activity).clickMenuItem(R.id.action_auto);
        // Stop cancels the unique work rather than removing it, so autoWork still finds the
        // record, now CANCELLED, and the topic is dropped in the background.
        ShadowDialog.getLatestDialog().findViewById(R.id.btStop).performClick();
        assertEquals(WorkInfo.State.CANCELLED, autoWork().getState());
        awaitTopic(topic, false);

        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        // A pin request succeeds only once the shadow reports support; the widget menu item then
        // pins exactly one widget.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        shadowOf(activity).clickMenuItem(R.id.action_widget);
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(activity, RefreshWallWidget.class)).length);

        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        // Feedback opens a mailto: intent whose first recipient is the application's support
        // address.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals(BaseApplication.getInstance().supportEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.solvetix.bingwalls", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Share wraps its send intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.solvetix.bingwalls"));
    }

    @Test
    public void stopClearsTheSavedModeSoARefreshPushChangesNothing() throws Exception {
        HomeActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_auto);
        ShadowDialog.getLatestDialog().findViewById(R.id.btOnce).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_auto);
        ShadowDialog.getLatestDialog().findViewById(R.id.btStop).performClick();
        // Stop must reset the saved mode to 0 as well as cancel the work.
        assertEquals(0, Prefs.instance.getAutoMode());
        // A refresh push is built as the messaging service would receive it. With mode 0, it must
        // not enqueue new work.
        Intent refresh = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "refresh").putExtra("link", "https://www.bing.com/th?id=OHR.Pushed_1920x1080.jpg");
        Robolectric.buildService(MyFirebaseMessagingService.class, refresh).create().startCommand(0, 1);
        idle();
        // Every work tagged with the worker class, including the once work scheduled above, must
        // be cancelled, which shows the push left nothing enqueued.
        for (WorkInfo work : WorkManager.getInstance(activity).getWorkInfosByTag(UpdaterWorker.class.getName()).get()) {
            assertEquals(WorkInfo.State.CANCELLED, work.getState());
        }
    }

    @Test
    public void oneTimeDialogStopsShowingOnceAnswered() {
        start();
        // The first start offers the widget. Answering with the negative button must record that
        // the offer was shown.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Checkout Widget!", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Resetting the shadow's record means a null result below proves the second start showed
        // no dialog.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing all preferences and setting a particular device maker brings up the auto-start
        // dialog instead; its positive button opens that maker's security centre package.
        Prefs.editor.clear().commit();
        ShadowBuild.setManufacturer("Xiaomi");
        HomeActivity activity = start();
        AlertDialog autoStart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Xiaomi Device!", shadowOf(autoStart).getTitle().toString());
        autoStart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("com.miui.securitycenter", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tapOnWallpaperOpensDetailsWithItsPosition() {
        HomeActivity activity = start();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_content_home);
        ((ViewGroup) activity.findViewById(R.id.rvHome)).getChildAt(1).performClick();
        idle();
        assertEquals(R.id.detailsFragment, navController.getCurrentDestination().getId());
        assertEquals(1, navController.getCurrentBackStackEntry().getArguments().getInt("FROM"));
    }

    @Test
    public void bannerIsPlacedForUnpaidUsersWithAdsOnly() {
        ViewGroup banner = start().findViewById(R.id.frameLayout);
        // By default the banner frame is visible and its AdView has made exactly one request.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, ((AdView) banner.getChildAt(0)).requests.size());

        // with ads switched off in Constants the banner is laid out but never asked for an ad
        Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_user_ads_enabled), false);
        assertEquals(0, ((AdView) ((ViewGroup) start().findViewById(R.id.frameLayout)).getChildAt(0)).requests.size());
        // Ads are switched back on, so in the last case only the purchase decides the outcome.
        Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_user_ads_enabled), true);
        // Once a purchase type is set, the frame holds no child at all.
        Prefs.instance.setPurchaseType();
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.frameLayout)).getChildCount());
    }

    @Test
    public void appUpdateReschedulesTheSavedAutoModeOnce() throws Exception {
        // A stored last version of 26, with a running version the test expects to read as 27, and
        // saved mode 2, trigger the one-time reschedule and a toast.
        Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_app_last_version), 26);
        Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_auto), 2);
        start();
        assertTrue(ShadowToast.showedToast("Refreshing Service after app update!"));
        assertEquals(27, Prefs.instance.getAppLastVersion());
        assertEquals(TimeUnit.HOURS.toMillis(12), autoWork().getPeriodicityInfo().getRepeatIntervalMillis());
        awaitTopic("refresh" + Prefs.instance.getRegion().toLowerCase(), true);
        // After the work is cancelled by hand, starting again must leave it cancelled, because the
        // stored version now matches and the reschedule is skipped.
        WorkManager.getInstance(BaseApplication.getInstance()).cancelUniqueWork("BingWallsWallpaperService");
        start();
        assertEquals(WorkInfo.State.CANCELLED, autoWork().getState());
    }
}
