/*
 * Opens the Settings, About and WebView screens from HomeActivity's drawer under Robolectric, and
 * checks that their controls show and save preferences and what happens on leaving them. setUp
 * prepares shared state before any activity exists: a test WorkManager, cleared topic and crash
 * records, loaded regions, region number 1 chosen and one stored wallpaper. open() builds the
 * activity only on its first call and reuses it afterwards, so a test can move between screens on
 * one instance and then inspect which activity was started or whether it is finishing. Spinner
 * changes go through select(), which idles so that listeners reach the preferences before
 * assertions.
 */
package com.solvetix.bingwalls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.settings.SettingsViewModel;
import app.ui.Prefs;
import app.ui.RegionRepository;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.Slider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.skydoves.colorpickerview.ColorPickerView;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.RefreshWallWidget;
import com.solvetix.bingwalls.Services;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.ui.splash.SplashActivity;
import com.solvetix.bingwalls.ui.ui.settings.SettingsFragment;

import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, About and the WebView, opened from HomeActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Null until open() first runs; every view lookup helper reads it.
     */
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        Services.reset();
        WorkManagerTestInitHelper.initializeTestWorkManager(BaseApplication.getInstance());
        Services.runArchitectureTasksAtOnce();
        // Clearing the recorded topics and crashes keeps assertions from seeing entries left by an
        // earlier test.
        FirebaseMessaging.getInstance().topics.clear();
        FirebaseCrashlytics.getInstance().recorded.clear();
        // The regions the splash screen has fetched, a region chosen and a wallpaper stored for it.
        RegionRepository.INSTANCE.getRegions();
        idle();
        // Region number 1 is the entry the first test expects the region spinner to show as United
        // States.
        Prefs.instance.setRegion("en-US");
        Prefs.instance.setRegionNumber(1);
        // The database is opened for the chosen region before a wallpaper is stored in it.
        BaseApplication.getInstance().initDatabase();
        BaseApplication.getInstance().getDatabase().imagesDao().insert(new ImagesRoomModel(0, "file:///a.png",
                "a", "a (c)", "20231114", "en-US", "1699963200000", "ha"));
    }

    @After
    public void tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads an integer preference through its key's string resource, giving -1 when the key is
     * absent; going through Number accepts an int or a long value.
     */
    private static int key(int id) {
        return ((Number) Prefs.instance.get(BaseApplication.getInstance().getString(id), -1)).intValue();
    }

    private static void put(int id, Object value) {
        Prefs.instance.putValue(BaseApplication.getInstance().getString(id), value);
    }

    /** Starts Home and picks a drawer item. */
    private void open(int item) {
        if (activity == null) {
            activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
        }
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void select(int spinner, int position) {
        ((Spinner) view(spinner)).setSelection(position);
        idle();
    }

    private static String shown(Spinner spinner) {
        return spinner.getSelectedItem().toString();
    }

    private SettingsViewModel viewModel() {
        // The nav host is found by its container id, and the settings fragment is its primary
        // navigation fragment, so this cast holds only while Settings is the current screen.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home);
        return ((SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    }

    @Test
    public void spinnersShowTheStoredChoicesAndSaveNewOnes() {
        // Stored values are spinner positions; for example, wallpaper type 2 shows Only Lock
        // Screen and frequency 3 shows 3 Hour.
        put(R.string.key_wallpaper_type, 2);
        put(R.string.key_frequency_all, 3);
        put(R.string.key_notification, 1);
        put(R.string.key_cached_wallpaper, 2);
        put(R.string.key_crash_logging, 1);
        open(R.id.nav_settings);
        assertEquals("United States", shown(view(R.id.spRegion)));
        assertEquals("Only Lock Screen", shown(view(R.id.spWallpaperType)));
        assertEquals("3 Hour", shown(view(R.id.spFrequency)));
        assertEquals("On", shown(view(R.id.spNotification)));
        assertEquals("App Server Only", shown(view(R.id.spHistory)));
        assertEquals("Enabled", shown(view(R.id.spLogging)));

        select(R.id.spWallpaperType, 1);
        select(R.id.spFrequency, 9);
        select(R.id.spNotification, 0);
        select(R.id.spLogging, 0);
        assertEquals(1, Prefs.instance.getWallpaperType());
        // Frequency is read through its raw key: position 9 is saved as 9.
        assertEquals(9, key(R.string.key_frequency_all));
        assertEquals(0, Prefs.instance.getNotification());
        assertEquals(0, Prefs.instance.getCrashLogging());
        // Only a new wallpaper source (or region) restarts the app from the splash screen on leaving.
        open(R.id.nav_home);
        // Leaving after changes that do not touch the source must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        open(R.id.nav_settings);
        select(R.id.spHistory, 0);
        assertEquals(0, Prefs.instance.getCachedWallpaper());
        open(R.id.nav_home);
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crashLoggingChoiceTakesEffectOnTheNextStart() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        for (int choice = 0; choice < 2; choice++) {
            put(R.string.key_crash_logging, choice);
            crashlytics.setCrashlyticsCollectionEnabled(false); // as a new process starts
            // onCreate reads the saved choice and turns collection on only for choice 1.
            BaseApplication.getInstance().onCreate();
            assertEquals(choice == 1, crashlytics.collectionEnabled);
        }
    }

    @Test
    public void bingOnlySourceClearsTheStoredWallpapersOnLeaving() {
        // With source choice 1 stored, leaving Settings empties the stored wallpapers table.
        put(R.string.key_cached_wallpaper, 1);
        open(R.id.nav_settings);
        assertEquals("Bing Only", shown(view(R.id.spHistory)));
        open(R.id.nav_home);
        assertTrue(BaseApplication.getInstance().getDatabase().imagesDao().getAll().isEmpty());
    }

    @Test
    public void newRegionOpensItsOwnDatabaseAndMovesTheTopic() throws Exception {
        // Mode 1 marks auto-change as on and the old region's topic is subscribed, so a region
        // change must move the subscription.
        put(R.string.key_auto, 1);
        FirebaseMessaging.getInstance().subscribeToTopic("refreshen-us");
        open(R.id.nav_settings);
        // Position 2 maps to region en-IN. The new region's database starts empty, and both time
        // stamps then read 123.
        select(R.id.spRegion, 2);
        assertEquals(2, Prefs.instance.getRegionNumber());
        assertEquals("en-IN", Prefs.instance.getRegion());
        assertTrue(BaseApplication.getInstance().getDatabase().imagesDao().getAll().isEmpty());
        assertEquals(123L, Prefs.instance.getDbTimeStamp());
        assertEquals(123L, ((Number) Prefs.instance.get(BaseApplication.getInstance().getString(R.string.key_fb_time_stamp), 0L)).longValue());
        Set<String> topics = FirebaseMessaging.getInstance().topics;
        // The topic swap runs in the background, so the test waits until both halves hold at once.
        assertTrue(Services.idleUntil(() -> topics.contains("refreshen-in") && !topics.contains("refreshen-us")));
        open(R.id.nav_home);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widgetColourOpacityAndTapActionAreSavedAndTheWidgetsAsked() throws Exception {
        // Opacity is stored on a 0 to 255 scale while the slider shows percent, so 255 shows as
        // 100.
        put(R.string.key_widget_opacity, 255f);
        open(R.id.nav_settings);
        View section = view(R.id.clWidgetNode);
        assertEquals(View.GONE, section.getVisibility());
        view(R.id.widgetCustomization).performClick();
        // The section's expand animation needs the clock moved forward before its visibility
        // flips.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, section.getVisibility());

        Slider slider = view(R.id.sliderOpacity);
        assertEquals(100f, slider.getValue(), 0f);
        // 50 percent is saved as 127.5 (255 × 0.5) and applied as alpha 0.5 on the colour preview.
        slider.setValue(50f);
        assertEquals(127.5f, Prefs.instance.getWidgetOpacity(), 0.01f);
        assertEquals(0.5f, view(R.id.vColorChooser).getAlpha(), 0f);

        assertTrue(((RadioButton) view(R.id.rbRandom)).isChecked());
        // The latest-wallpaper tap action is saved as 2.
        view(R.id.rbLatest).performClick();
        assertEquals(2, Prefs.instance.getWidgetAction());

        view(R.id.tvCustomize).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = dialog.findViewById(R.id.colorPickerView);
        assertEquals("Choose Widget Color & Opacity", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // A colour chosen in the picker is saved only when the positive button is pressed, and it
        // also repaints the preview.
        picker.selectByHsvColor(0xFF2040A0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFF2040A0, Prefs.instance.getWidgetColor());
        assertEquals(0xFF2040A0, ((ColorDrawable) view(R.id.vColorChooser).getBackground()).getColor());

        view(R.id.widgetCustomization).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, section.getVisibility());
        // Leaving Settings broadcasts an update to the widget provider and, with no source or
        // region change, does not finish the activity.
        open(R.id.nav_home);
        Intent update = shadowOf(BaseApplication.getInstance()).getBroadcastIntents().get(0);
        assertEquals("android.appwidget.action.APPWIDGET_UPDATE", update.getAction());
        assertEquals(RefreshWallWidget.class.getName(), update.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTermsAndPolicyInTheWebView() {
        // The terms link must load sourceUrl and the policy link websiteUrl, set here to two
        // distinct addresses so each load can be matched.
        BaseApplication.getInstance().sourceUrl = "https://terms.example/";
        BaseApplication.getInstance().websiteUrl = "https://privacy.example/";
        open(R.id.nav_about);
        assertEquals("App Version: 5.8-production-release", ((TextView) view(R.id.tvEmail)).getText().toString());
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_home);
        int[] links = {R.id.tvTerms, R.id.tvPolicy};
        String[] urls = {"https://terms.example/", "https://privacy.example/"};
        // Each link navigates to the WebView destination and loads its URL; popping the back stack
        // returns to About for the next link.
        for (int i = 0; i < 2; i++) {
            view(links[i]).performClick();
            idle();
            assertEquals(R.id.webViewFragment, nav.getCurrentDestination().getId());
            assertEquals(urls[i], shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl());
            nav.popBackStack();
            idle();
        }
    }

    @Test
    public void regionOutsideTheListResetsTheNumberAndShowsTheGenericError() {
        open(R.id.nav_settings);
        // Index 7 lies outside the loaded list, so the region falls back to number 0 and the
        // default region, the generic error toast is shown and the IndexOutOfBoundsException is
        // recorded.
        viewModel().regionIndex.set(7);
        idle();
        assertEquals(0, Prefs.instance.getRegionNumber());
        assertEquals("en-US", Prefs.instance.getRegion());
        assertTrue(ShadowToast.showedToast("Something went wrong! Please try again."));
        assertTrue(FirebaseCrashlytics.getInstance().recorded.get(0) instanceof IndexOutOfBoundsException);
    }

    @Test
    public void storedRegionWithNoRegionsToChooseFromIsResetNotSelected() throws Exception {
        // Emptying both the remote regions and the local table leaves only the Default entry, so
        // the stored number 1 cannot be selected and is reset to 0.
        FirebaseDatabase.getInstance().getReference("regions").setValue(null);
        RegionRepository.INSTANCE.getDatabase().regionDao().deleteAll();
        open(R.id.nav_settings);
        assertEquals("Default", shown(view(R.id.spRegion)));
        assertEquals(0, Prefs.instance.getRegionNumber());
    }
}
