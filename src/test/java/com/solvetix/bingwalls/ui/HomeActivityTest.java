package com.solvetix.bingwalls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.ui.Prefs;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.RefreshWallWidget;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.utils.UpdaterWorker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** HomeActivity as the splash screen opens it, over wallpapers already stored in the database. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        Prefs.editor.clear().commit();
        BaseApplication.getInstance().getDatabase().imagesDao().deleteAll();
        WorkManagerTestInitHelper.initializeTestWorkManager(BaseApplication.getInstance());
        // Room and the paged list run their queries at once, on the test's thread.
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

    /** A stored wallpaper whose portrait image is a small picture on disk. */
    private ImagesRoomModel image(String name, String date) throws Exception {
        File file = new File(folder.getRoot(), name + "_1080x1920.png");
        ImageIO.write(new BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        String url = "file://" + folder.getRoot() + "/" + name + "_1920x1080.png";
        return new ImagesRoomModel(0, url, name, name + " (c)", "20231114", "en-US", date, "h" + name);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void gridShowsStoredWallpapersNewestFirstWithImageAndDate() throws Exception {
        HomeActivity empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.loadingBar).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvHome).getVisibility());

        List<ImagesRoomModel> images = new ArrayList<>();
        images.add(image("older", "1699963200000"));
        images.add(image("newer", "1700049600000"));
        BaseApplication.getInstance().getDatabase().imagesDao().insertAll(images);
        HomeActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.rvHome);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingBar).getVisibility());
        assertEquals(2, grid.getChildCount());
        TextView firstDate = (TextView) ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(1);
        TextView secondDate = (TextView) ((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(1);
        assertEquals("15 Nov 2023", firstDate.getText().toString());
        assertEquals("14 Nov 2023", secondDate.getText().toString());
        ImageView firstImage = (ImageView) ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < 200 && !(firstImage.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(firstImage.getDrawable() instanceof BitmapDrawable);
    }

    private static void storeTwoImages(HomeActivityTest test) throws Exception {
        BaseApplication.getInstance().getDatabase().imagesDao().insertAll(
                Arrays.asList(test.image("older", "1699963200000"), test.image("newer", "1700049600000")));
    }

    private static WorkInfo autoWork() throws Exception {
        List<WorkInfo> works = WorkManager.getInstance(BaseApplication.getInstance())
                .getWorkInfosForUniqueWork("BingWallsWallpaperService").get();
        return works.isEmpty() ? null : works.get(0);
    }

    private static void awaitTopic(String topic, boolean subscribed) throws Exception {
        for (int i = 0; i < 200 && FirebaseMessaging.getInstance().topics.contains(topic) != subscribed; i++) {
            Thread.sleep(10);
        }
        assertEquals(subscribed, FirebaseMessaging.getInstance().topics.contains(topic));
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
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // Nothing is drawn here, so the drawer's slide is run to its end by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void optionsMenuSchedulesAutoChangePinsWidgetAndStartsFeedbackRateAndShare() throws Exception {
        HomeActivity activity = start();
        String topic = "refresh" + Prefs.instance.getRegion().toLowerCase();
        int[] picks = {R.id.btAll, R.id.btOnce};
        long[] hours = {1, 12};
        for (int i = 0; i < 2; i++) {
            shadowOf(activity).clickMenuItem(R.id.action_auto);
            ShadowDialog.getLatestDialog().findViewById(picks[i]).performClick();
            WorkInfo work = autoWork();
            assertEquals(WorkInfo.State.ENQUEUED, work.getState());
            assertTrue(work.getTags().contains(UpdaterWorker.class.getName()));
            assertEquals(TimeUnit.HOURS.toMillis(hours[i]), work.getPeriodicityInfo().getRepeatIntervalMillis());
            assertEquals(NetworkType.CONNECTED, work.getConstraints().getRequiredNetworkType());
            awaitTopic(topic, true);
        }
        assertEquals(2, Prefs.instance.getAutoMode());
        shadowOf(activity).clickMenuItem(R.id.action_auto);
        ShadowDialog.getLatestDialog().findViewById(R.id.btStop).performClick();
        assertEquals(WorkInfo.State.CANCELLED, autoWork().getState());
        awaitTopic(topic, false);

        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        shadowOf(activity).clickMenuItem(R.id.action_widget);
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(activity, RefreshWallWidget.class)).length);

        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals(BaseApplication.getInstance().supportEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.solvetix.bingwalls", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.solvetix.bingwalls"));
    }

    @Test
    public void oneTimeDialogStopsShowingOnceAnswered() {
        start();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Checkout Widget!", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Prefs.editor.clear().commit();
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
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
    public void tapOnWallpaperOpensDetailsWithItsPosition() throws Exception {
        storeTwoImages(this);
        HomeActivity activity = start();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_content_home);
        // The Details screen joins the graph with its own issue; a plain fragment stands in here.
        FragmentNavigator.Destination details = navController.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
        details.setId(R.id.detailsFragment);
        details.setClassName(Fragment.class.getName());
        navController.getGraph().addDestination(details);
        ((RecyclerView) activity.findViewById(R.id.rvHome)).getChildAt(1).performClick();
        idle();
        assertEquals(R.id.detailsFragment, navController.getCurrentDestination().getId());
        assertEquals(1, navController.getCurrentBackStackEntry().getArguments().getInt("FROM"));
    }

    @Test
    public void bannerIsPlacedForUnpaidUsersWithAdsOnly() {
        FrameLayout banner = start().findViewById(R.id.frameLayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        k5.g_2 adView = (k5.g_2) banner.getChildAt(0);
        assertEquals(1, adView.requests.size());

        Prefs.instance.setPurchaseType();
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.frameLayout)).getChildCount());
    }

    @Test
    public void appUpdateReschedulesTheSavedAutoModeOnce() throws Exception {
        Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_app_last_version), 26);
        Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_auto), 2);
        start();
        assertTrue(ShadowToast.showedToast("Refreshing Service after app update!"));
        assertEquals(27, Prefs.instance.getAppLastVersion());
        assertEquals(TimeUnit.HOURS.toMillis(12), autoWork().getPeriodicityInfo().getRepeatIntervalMillis());
        WorkManager.getInstance(BaseApplication.getInstance()).cancelUniqueWork("BingWallsWallpaperService");
        start();
        assertEquals(WorkInfo.State.CANCELLED, autoWork().getState());
    }
}
