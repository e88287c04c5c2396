/*
 * Tests the Details screen reached by tapping a cell of the Home grid, over images inserted into
 * the store in setUp. setUp resets the services, installs a test WorkManager and makes
 * architecture tasks run at once, so Room and LiveData results arrive within looper idles;
 * tearDown clears that delegate so it cannot affect later tests. open builds Home and taps a cell,
 * details finds the fragment under the nav host, and answer plays back the storage permission
 * request that Set raises. The tests cover paging and button state, setting with and without a
 * cropper, the screen setting, sharing, downloading, the auto dialog and a refused permission.
 */
package com.solvetix.bingwalls.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.binding.ButtonBarImplBinding;
import app.ui.Prefs;
import app.ui.Utils;

import com.google.firebase.database.FirebaseDatabase;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.Services;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.ui.details.DetailsFragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Details, opened from the home grid over three stored wallpapers whose images the stub server's image host serves. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private List<ImagesRoomModel> stored;
    /**
     * The Home activity built by the latest open call; details, answer and the assertions all read
     * from it.
     */
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        Services.reset();
        WorkManagerTestInitHelper.initializeTestWorkManager(BaseApplication.getInstance());
        Services.runArchitectureTasksAtOnce();
        // Deleting first means the store holds only the rows inserted next.
        BaseApplication.getInstance().getDatabase().imagesDao().deleteAll();
        BaseApplication.getInstance().getDatabase().imagesDao().insertAll(new ArrayList<>(Services.listing("en-US", 0, 3).values()));
        stored = BaseApplication.getInstance().getDatabase().imagesDao().getAll();
    }

    @After
    public void tearDown() {
        // Removes any executor delegate installed during setUp so later tests use the default
        // executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts Home and taps the grid's cell at position; returns the Details binding. */
    private ButtonBarImplBinding open(int position) {
        // Every call builds a new Home, so a second open in one test leaves activity pointing at
        // the second one.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ((ViewGroup) activity.findViewById(R.id.rvHome)).getChildAt(position).performClick();
        idle();
        // The fragment's binding is cast to ButtonBarImplBinding, whose buttons and pager the
        // tests use.
        return (ButtonBarImplBinding) details().binding;
    }

    private DetailsFragment details() {
        // Details is the primary navigation fragment of the child manager under
        // nav_host_fragment_content_home.
        return (DetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_home).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int page(RecyclerView pager) {
        // The current page is taken as the first visible position reported by the pager's
        // LinearLayoutManager.
        return ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void pagerShowsStoredWallpapersFromTheTappedOneAndPages() throws Exception {
        ButtonBarImplBinding details = open(1);
        RecyclerView pager = details.recyclerView;
        assertEquals(3, pager.getAdapter().getItemCount());
        // Tapping cell 1 opens the pager at position 1 of 3, so both back and next start enabled.
        assertEquals(1, page(pager));
        ViewGroup shown = (ViewGroup) pager.getLayoutManager().findViewByPosition(1);
        assertEquals(stored.get(1).getTitle() + "\n" + stored.get(1).getCopyright(), ((TextView) shown.getChildAt(1)).getText().toString());
        ImageView image = (ImageView) shown.getChildAt(0);
        assertTrue(Services.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        assertTrue(details.backButton.isEnabled());
        assertTrue(details.nextButton.isEnabled());

        // Next moves to page 2 and two backs return to 0; a fresh open at 0 then shows back
        // disabled.
        details.nextButton.performClick();
        idle();
        assertEquals(2, page(pager));
        for (int i = 0; i < 2; i++) {
            details.backButton.performClick();
            idle();
        }
        assertEquals(0, page(pager));
        assertFalse(open(0).backButton.isEnabled());
    }

    @Test
    public void nextEnablesBackAndTurnsItselfOffOnTheLastPage() {
        ButtonBarImplBinding details = open(0);
        assertFalse(details.backButton.isEnabled());
        // From page 0 back is off; one next turns it on, and a second next reaches page 2, the
        // last, where next turns itself off.
        details.nextButton.performClick();
        idle();
        assertTrue(details.backButton.isEnabled());
        details.nextButton.performClick();
        idle();
        assertEquals(2, page(details.recyclerView));
        assertFalse(details.nextButton.isEnabled());
    }

    @Test
    public void buttonsDoNothingWhenNoWallpaperIsShown() {
        open(1);
        // The store is emptied only after Details is open, so the rebuilt view finds no rows.
        BaseApplication.getInstance().getDatabase().imagesDao().deleteAll();
        DetailsFragment details = details();
        // the view comes back over the emptied store, as from the back stack
        details.getParentFragmentManager().beginTransaction().detach(details).commitNow();
        details.getParentFragmentManager().beginTransaction().attach(details).commitNow();
        ButtonBarImplBinding shown = (ButtonBarImplBinding) details.binding;
        // With no wallpaper shown, share, set and download must start no activity and show no
        // toast.
        shown.shareView.performClick();
        shown.setButton.performClick();
        shown.downloadButton.performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backToHomeShowsTheGridWithoutTheLoadingBar() {
        open(0);
        // Back returns to Home, where the grid must be visible and the loading bar gone.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.rvHome).getVisibility());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.loadingBar).getVisibility());
    }

    /** Answers the storage request that Set makes (the one request this screen makes); returns what was asked. */
    private String[] answer(int result) {
        // Takes the pending permission request, checks it asked only for WRITE_EXTERNAL_STORAGE,
        // grants it in the shadow application when result is granted, and delivers a result
        // carrying the names and that single result code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result}));
        idle();
        return asked;
    }

    /** Taps Set on the second wallpaper and grants storage when asked. */
    private void set() {
        // Opens the second wallpaper; the tap must raise the permission request that answer then
        // consumes.
        open(1).setButton.performClick();
        idle();
        answer(PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void setAsksForStorageThenOffersTheCropperAndSavesTheInfoAndCount() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        Prefs.instance.putValue(app.getString(R.string.key_auto), 2);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Registers an activity that handles ACTION_CROP_AND_SET_WALLPAPER for content URIs, so
        // Set finds a cropper to offer.
        ComponentName cropper = new ComponentName("com.android.wallpapercropper", "com.android.wallpapercropper.Crop");
        IntentFilter crops = new IntentFilter(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER);
        crops.addDataScheme("content");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cropper, crops);
        set();
        assertTrue(Services.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, crop.intent.getAction());
        // The crop is started for result with request code 101 and a content URI whose type
        // resolves to image/jpeg.
        assertEquals(101, crop.requestCode);
        assertEquals("image/jpeg", app.getContentResolver().getType(crop.intent.getData()));
        assertEquals(stored.get(1).getCopyright().split(" \\(")[0], Prefs.instance.getWallpaperInfo());
        // The set count has its own key: the auto-change mode stays as it was.
        assertEquals(2, Prefs.instance.getAutoMode());
        // The manual set counter is the string "1" under launch date, device id and device name,
        // while the auto SetWall counter is the number 1.
        assertEquals("\"1\"", FirebaseDatabase.getInstance().toJson(List.of("Manual", "27", "SetWall", app.launchDate, "device-1", Utils.INSTANCE.getDeviceName())));
        assertEquals("1", FirebaseDatabase.getInstance().toJson(List.of("Auto", "27", "SetWall", "Auto")));
    }

    @Test
    public void withoutACropperSetSetsTheWallpaperItself() throws Exception {
        set();
        // With no cropper registered, Set writes both the system and the lock bitmap itself and
        // toasts Wallpaper set!.
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        assertTrue(Services.idleUntil(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals("Wallpaper set!", ShadowToast.getTextOfLatestToast());
        assertEquals(stored.get(1).getCopyright().split(" \\(")[0], Prefs.instance.getWallpaperInfo());
    }

    @Test
    public void theScreenSettingLimitsTheSetToTheLockScreen() throws Exception {
        // With key_wallpaper_type at 2 only the lock bitmap appears and the system one stays null.
        Prefs.instance.putValue(BaseApplication.getInstance().getString(R.string.key_wallpaper_type), 2);
        set();
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        assertTrue(Services.idleUntil(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProviderAndDownloadSavesItToPictures() throws Exception {
        ButtonBarImplBinding details = open(1);
        details.shareView.performClick();
        assertTrue(Services.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Share writes BingWallsImage.png under shared_images and sends it as image/png through
        // the app's file provider; the shared file must decode to a bitmap with non-zero height.
        assertEquals("content://com.solvetix.bingwalls.fileprovider/shared_images/BingWallsImage.png", image.toString());
        assertEquals("image/png", send.getType());
        try (InputStream shared = activity.getContentResolver().openInputStream(image)) {
            assertTrue(BitmapFactory.decodeStream(shared).getHeight() > 0);
        }

        // Download is taken as done once the success toast shows; the MediaStore row is named
        // after the title plus .jpg and placed in Pictures/BingWalls.
        details.downloadButton.performClick();
        assertTrue(Services.idleUntil(() -> activity.getString(R.string.txt_saved_success).equals(ShadowToast.getTextOfLatestToast())));
        try (Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals(stored.get(1).getTitle() + ".jpg", saved.getString(0));
            assertEquals("Pictures/BingWalls", saved.getString(1));
        }
    }

    @Test
    public void autoOpensTheAutoChangeDialog() {
        // Tapping mboundView2 must show a dialog in which btAll is visible.
        open(1).mboundView2.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btAll).isShown());
    }

    @Test
    public void refusedStorageShowsTheRationaleWhoseRetryAsksAgain() throws Exception {
        open(1).setButton.performClick();
        idle();
        // Denying storage shows a snackbar with the rationale; its action asks again, and granting
        // that second request lets the set reach the system wallpaper.
        answer(PackageManager.PERMISSION_DENIED);
        TextView rationale = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.permission_rationale), rationale.getText().toString());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        answer(PackageManager.PERMISSION_GRANTED);
        assertTrue(Services.idleUntil(() -> shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
    }
}
