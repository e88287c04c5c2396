/*
 * Each test resets the services through Services.reset, launches SplashActivity with a launcher
 * intent and steps the main looper until the image store, a dialog or the status text reaches the
 * expected state. The default locale picks the country whose region is chosen on first launch,
 * saved settings make a launch a returning one, and the Constants contents or a sign-in error
 * steer which dialog appears and what its buttons start. The last test calls the server through
 * the app's REST service to check the credentials it sends.
 */
package com.solvetix.bingwalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.network.ApiClients;
import app.network.AuthConfig;
import app.ui.Prefs;
import app.ui.RegionRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;
import com.solvetix.bingwalls.model.RegionModel;
import com.solvetix.bingwalls.ui.HomeActivity;
import com.solvetix.bingwalls.ui.splash.SplashActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.solvetix.bingwalls.model.DatabaseStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import stubserver.StubServer;

/** The splash screen, launched as a launcher does, against the stand-ins and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BaseApplication app;
    private FirebaseDatabase database;

    @Before
    public void setUp() throws Exception {
        app = BaseApplication.getInstance();
        database = Services.reset();
        // US maps to en-US on a first launch; tests that set another country rely on tearDown to
        // put US back.
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private List<ImagesRoomModel> images() {
        return app.getDatabase().imagesDao().getAll();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the looper lets work posted by the click handler run before the test checks its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String status(SplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.tvStatus)).getText().toString();
    }

    @Test
    public void firstLaunchPicksTheCountrysRegionStoresConstantsAndTheRegionsImages() throws Exception {
        SplashActivity splash = launch();
        assertTrue(Services.idleUntil(() -> images().size() == 7));

        assertEquals("en-US", Prefs.instance.getRegion());
        // Region number 1 is en-US's position in the regions node.
        assertEquals(1, Prefs.instance.getRegionNumber());
        assertEquals(3, RegionRepository.instance.getDatabase().regionDao().getAll().size());
        // The Constants values reach the settings, the application's fields and the server
        // credentials.
        assertEquals(StubServer.url(), Prefs.instance.get(app.getString(R.string.key_server_url), ""));
        assertEquals("help@walls.example", app.supportEmail);
        assertEquals("https://privacy.example/", app.websiteUrl);
        assertEquals(StubServer.CREDENTIALS, AuthConfig.credentials);
        for (ImagesRoomModel image : images()) {
            assertEquals("en-US", image.getRegion());
        }
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The status text changes after the images are stored, so it is waited for on its own and
        // asserted on the next line.
        Services.idleUntil(() -> status(splash).equals("Completed.."));
        assertEquals("Completed..", status(splash));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aCountryWithoutRegionGetsTheDefaultRegionAndAToast() throws Exception {
        Locale.setDefault(Locale.FRANCE);
        launch();
        assertTrue(Services.idleUntil(() -> images().size() == 7));
        // France has no entry in the regions node, so the region ends up en-IN and a toast says
        // so.
        assertEquals("en-IN", Prefs.instance.getRegion());
        assertEquals("Using Default Region, Check app settings!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCountryAtTheTopOfTheListKeepsItsRegionWithoutAToast() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        launch();
        assertTrue(Services.idleUntil(() -> images().size() == 7));
        assertEquals("de-DE", Prefs.instance.getRegion());
        // de-DE is first in the regions node, so its number is 0.
        assertEquals(0, Prefs.instance.getRegionNumber());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cachedWallpaperSettingTakesBothArchivePagesFromBing() throws Exception {
        // With the cached-wallpaper setting at 1, fifteen images are stored instead of the
        // listing's seven, all under the archive's image URL prefix and the en-US region.
        Prefs.instance.putValue(app.getString(R.string.key_cached_wallpaper), 1);
        launch();
        assertTrue(Services.idleUntil(() -> images().size() == 15));
        for (ImagesRoomModel image : images()) {
            assertTrue(image.getUrl(), image.getUrl().startsWith("https://www.bing.com/th?id=OHR.StubWall"));
            assertEquals("en-US", image.getRegion());
        }
    }

    @Test
    public void returningUserFetchesConstantsAtOnceAndClearUserDatabaseEmptiesTheStores() throws Exception {
        // A saved region number and region make this a returning user; a stale image and a region
        // row in the app database show what ClearUserDatabase removes.
        Prefs.instance.setRegionNumber(2);
        Prefs.instance.setRegion("en-IN");
        ImagesRoomModel stale = new ImagesRoomModel(0, "https://www.bing.com/th?id=OHR.Old_1920x1080.jpg", "Old", "Old (c)", "20200101", "en-IN", "1", "old");
        app.getDatabase().imagesDao().insert(stale);
        app.getDatabase().regionDao().insertAll(Arrays.asList(new RegionModel(0, "xx-XX", "Nowhere")));
        database.getReference("Constants").setValue(Services.constants(true));
        // Sign-in is made to fail to show that a returning user's Constants are still read and
        // acted on.
        FirebaseAuth.signInError = new Exception("no sign-in");

        launch();
        assertTrue(Services.idleUntil(() -> images().size() == 7));
        assertFalse(images().contains(stale));
        assertTrue(app.getDatabase().regionDao().getAll().isEmpty());
        // The repository's database gets the three regions while the app database's region table
        // stays empty.
        assertEquals(3, RegionRepository.instance.getDatabase().regionDao().getAll().size());
        // the constants came in time, so no offline/retry dialog follows the sign-in one
        Object signInDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Ten seconds of looper time is when the offline/retry dialog would appear; the latest
        // dialog must still be the sign-in one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(signInDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedSignInShowsTheServerErrorDialogWhoseRetryStartsTheSplashAgain() throws Exception {
        FirebaseAuth.signInError = new Exception("no sign-in");
        SplashActivity splash = launch();
        assertTrue(Services.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to connect to server! Check Internet access!", shadowOf(dialog).getMessage().toString());
        assertEquals("Authorizing Failed..", status(splash));

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent restart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Retry restarts the splash with only FLAG_ACTIVITY_CLEAR_TOP set and finishes the current
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void internetDialogAfterTenSilentSecondsOffersGoOfflineRetryAndExit() throws Exception {
        // A region number makes this a returning user, and with no Constants node nothing arrives,
        // so after ten seconds of looper time the Internet/Server Error dialog is shown and no
        // images are stored.
        Prefs.instance.setRegionNumber(1);
        database.getReference("Constants").setValue(null);
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet/Server Error", shadowOf(dialog).getTitle().toString());
        assertTrue(images().isEmpty());

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The positive button goes on offline: it stores the region's seven images and starts
        // HomeActivity.
        assertTrue(Services.idleUntil(() -> images().size() == 7));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        // The negative button restarts the splash.
        assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        // System.exit is caught by a security manager that records the status and throws, keeping
        // the test JVM alive; checkPermission does nothing so installing and later restoring the
        // manager is allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            click(dialog, AlertDialog.BUTTON_NEUTRAL);
        } catch (SecurityException expected) {
        } finally {
            // The previous manager is put back even when the click throws.
            System.setSecurityManager(before);
        }
        // The neutral button ends the process with status 0.
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void serverClientSendsTheBasicCredentialsFromConstantsToServerUrl() throws Exception {
        launch();
        assertTrue(Services.idleUntil(() -> images().size() == 7));
        // The builder's converter factory count is taken before a client is made, for the
        // comparison below.
        int factories = ApiClients.serverBuilder.converterFactories().size();
        Response<DatabaseStatus> response = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> app.createRestService().checkDatabaseConnectivity(continuation));
        assertTrue(response.isSuccessful());
        assertEquals(Integer.valueOf(1), response.body().getStatus());
        // each client is made from a copy, leaving the shared builder as it was
        assertEquals(factories, ApiClients.serverBuilder.converterFactories().size());

        constants.AppConstants.setAuthKey("wrong");
        Response<DatabaseStatus> refused = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> app.createRestService().checkDatabaseConnectivity(continuation));
        // createRestService is called again after the change, and the new client sends the wrong
        // credentials, which the server refuses with 401.
        assertEquals(401, refused.code());
    }
}
