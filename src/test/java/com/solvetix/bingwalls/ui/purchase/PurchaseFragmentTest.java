/*
 * Drives the Purchase screen end to end under Robolectric, against in-memory fakes for the
 * database, the server, the store and the review prompt. setUp writes two plans to the database,
 * points the app at the stub server, gives the billing client prices for both product ids, clears
 * every shared fake and only then builds HomeActivity, so no test sees another test's leftovers.
 * Each test reaches the screen through the drawer and waits until the view model stops loading. It
 * then checks what the views, the stub server's records and request log, the billing client's
 * owned set and Prefs hold. The helpers chain: openPurchase gives the fragment, buyFirstPlan picks
 * a row, presses Continue and answers sign-in, and restore does the same from the toolbar.
 */
package com.solvetix.bingwalls.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.ui.Prefs;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.database.FirebaseDatabase;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.Services;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.model.PurchaseModel;
import com.solvetix.bingwalls.model.SubscriptionModel;
import com.solvetix.bingwalls.ui.HomeActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Purchase screen, opened from HomeActivity's drawer, over the database's plans and the store's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {
    /**
     * Every sign-in is answered with this address and every server record is filed under it, so
     * the restore request must carry it with the at sign percent-encoded.
     */
    private static final String EMAIL = "buyer@mail.example";
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        // A test WorkManager has to exist for the application before HomeActivity is built below.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        FirebaseDatabase database = Services.reset();
        // The list keeps its order, so row 0 is Remove Ads and row 1 is Supporter, which
        // buyFirstPlan and the price checks rely on.
        database.getReference("IAP/Plans").setValue(Arrays.asList(
                new SubscriptionModel("Remove Ads", "remove_ads", "", "", "", 0),
                new SubscriptionModel("Supporter", "supporter", "", "", "", 0)));
        // what the splash screen keeps of Constants
        Prefs.instance.putValue(app.getString(R.string.key_server_url), StubServer.url());
        // serverErrorIsShownAndBuyingAgainRetries swaps this key for a wrong one to make the stub
        // server refuse requests.
        constants.AppConstants.setAuthKey(StubServer.CREDENTIALS);
        StubServer.purchases.clear();
        // The request log is cleared under the list's own monitor, the same lock used by any code
        // that synchronizes on it.
        synchronized (StubServer.requests) {
            StubServer.requests.clear();
        }
        BillingClient.reset();
        // Only these two ids carry prices, and they match the plans' ids; clearing the catalogue
        // makes both plans unsellable.
        BillingClient.catalogue.put("remove_ads", "₹99.00");
        BillingClient.catalogue.put("supporter", "₹249.00");
        ReviewManager.launches.clear();
        // setup() takes the activity through create, start and resume; idle then runs whatever
        // those steps posted to the main looper.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // This runs only what is queued on the main looper right now, so results from other
        // threads are awaited with Services.idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(int destination) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(destination, 0);
        idle();
    }

    private PurchaseFragment openPurchase() throws Exception {
        open(R.id.nav_purchase);
        // The shown destination lives in the nav host's child fragment manager; get(0) takes it as
        // the only child there.
        PurchaseFragment fragment = (PurchaseFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_home).getChildFragmentManager().getFragments().get(0);
        // idleUntil reports false if loading never ends, which fails the assertion rather than
        // letting the test go on with half-loaded rows.
        assertTrue(Services.idleUntil(() -> !fragment.getViewModel().isLoading.getValue()));
        return fragment;
    }

    private RecyclerView plans() {
        return activity.findViewById(R.id.rvPurchase);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The account picker answers the sign-in the app started with this e-mail. */
    private void signIn(String email) {
        // Takes the next activity started for a result; it has to be the Google sign-in intent,
        // which is then answered RESULT_OK with an account for the given e-mail.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, GoogleSignIn.resultFor(email));
        idle();
    }

    /** Picks the first plan and buys it; true when the store's buy screen opened. */
    private boolean buyFirstPlan(PurchaseFragment fragment) throws Exception {
        // Continue stays disabled until a row is picked, so the click on row 0 (Remove Ads) must
        // come first.
        plans().getChildAt(0).performClick();
        idle();
        activity.findViewById(R.id.btContinue).performClick();
        signIn(EMAIL);
        assertTrue(Services.idleUntil(() -> !fragment.getViewModel().isLoading.getValue()));
        // Drains every started activity and returns true at the first whose component is
        // ProxyBillingActivity; running out of intents means the store was never opened.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(ProxyBillingActivity.class.getName())) return true;
        }
        return false;
    }

    private static PurchaseModel serverRecord(String token, int consumed) {
        // Builds a remove_ads record for EMAIL with the given token; consumed is 0 or 1, and 0
        // sends restore down the consume path.
        return new PurchaseModel("", null, 1, 1, 0, consumed, "remove_ads", "1700000000000", token, "GPA.1", "1", EMAIL);
    }

    private void restore() {
        // Presses the toolbar's Restore item, which starts its own sign-in.
        shadowOf(activity).clickMenuItem(R.id.action_restore);
        signIn(EMAIL);
    }

    @Test
    public void showsTheDatabasesPlansAtTheStoresPricesToAnUnpaidUser() throws Exception {
        // For an unpaid user frameLayout holds one child; the purchase test expects it empty once
        // the user is paid.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildCount());
        PurchaseFragment fragment = openPurchase();
        assertTrue(fragment.billingClient.isReady());
        assertEquals(2, plans().getChildCount());
        assertEquals("Remove Ads", text(plans().getChildAt(0), R.id.tvName));
        assertEquals("₹99.00", text(plans().getChildAt(0), R.id.tvPrice));
        assertEquals("Supporter", text(plans().getChildAt(1), R.id.tvName));
        assertEquals(activity.getString(R.string.txt_no_ads_support_developer), ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clPurchase).getVisibility());
        // No plan is picked yet, so Continue is disabled.
        assertFalse(activity.findViewById(R.id.btContinue).isEnabled());
        assertTrue(BillingClient.owned.isEmpty());
        // Purchase type 0 means unpaid; a purchase or restore sets 1.
        assertEquals(0, Prefs.instance.getPurchaseType());
    }

    @Test
    public void purchaseIsSavedConsumedAndMakesTheUserPaidWithoutBanner() throws Exception {
        assertTrue(buyFirstPlan(openPurchase()));
        // completePurchase finishes the buy the store screen opened and returns it; saving it to
        // the server, consuming it and the toast follow asynchronously.
        Purchase purchase = BillingClient.completePurchase();
        assertTrue(Services.idleUntil(() -> ShadowToast.showedToast("Purchase Successful!")));
        assertEquals(1, Prefs.instance.getPurchaseType());
        PurchaseModel saved = StubServer.purchases.get(0);
        assertEquals(purchase.getPurchaseToken(), saved.getPurchaseToken());
        assertEquals("remove_ads", saved.getProductId());
        assertEquals(EMAIL, saved.getUserEmail());
        // A stored consumed value of 1 together with an empty owned set shows the app consumed the
        // item after saving it.
        assertEquals(Integer.valueOf(1), saved.getConsumed());
        assertTrue(BillingClient.owned.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.clPurchase).getVisibility());
        open(R.id.nav_home);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.frameLayout)).getChildCount());
    }

    @Test
    public void continueOpensTheStoreAfterComingBackToTheScreen() throws Exception {
        // Leaving for About and coming back builds a new fragment, and Continue must still reach
        // the store from it.
        openPurchase();
        open(R.id.nav_about);
        assertTrue(buyFirstPlan(openPurchase()));
    }

    @Test
    public void restoreReadsTheUsersPurchasesBackFromTheServer() throws Exception {
        StubServer.purchases.add(serverRecord("token-earlier", 1));
        openPurchase();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(1, menu.size());
        assertEquals("Restore", menu.getItem(0).getTitle().toString());
        restore();
        assertTrue(Services.idleUntil(() -> Prefs.instance.getPurchaseType() == 1));
        // The restore lookup goes out as a GET keyed by the encoded e-mail.
        assertTrue(StubServer.requests.contains("GET /getUserPurchases?email=" + EMAIL.replace("@", "%40")));
        assertTrue(ShadowToast.showedToast("Purchase Successful!"));
    }

    @Test
    public void restoredUnconsumedPurchaseIsConsumedAndUpdatedOnTheServer() throws Exception {
        // buy puts remove_ads in the owned set with a real token, standing for an earlier
        // unconsumed purchase; the server record reuses that token so consuming can succeed.
        Purchase earlier = BillingClient.buy("remove_ads");
        StubServer.purchases.add(serverRecord(earlier.getPurchaseToken(), 0));
        openPurchase();
        restore();
        assertTrue(Services.idleUntil(() -> Prefs.instance.getPurchaseType() == 1));
        // The consume result is sent back with the record's id and consumed=1, and the stub
        // server's copy shows the change.
        assertTrue(StubServer.requests.contains("GET /updateConsumePurchase?id=1&consumed=1"));
        assertEquals(Integer.valueOf(1), StubServer.purchases.get(0).getConsumed());
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void rateUsLaunchesTheInAppReview() throws Exception {
        openPurchase();
        activity.findViewById(R.id.btRate).performClick();
        idle();
        assertEquals(Arrays.asList(activity), ReviewManager.launches);
    }

    @Test
    public void reportIssuesWritesAMailToSupport() throws Exception {
        openPurchase();
        activity.findViewById(R.id.btReportIssues).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals(BaseApplication.getInstance().supportEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void serverErrorIsShownAndBuyingAgainRetries() throws Exception {
        // With a wrong key the stub server answers Unauthorized; the toast shows that message,
        // Continue is enabled again, and once the key is restored the same fragment buys.
        constants.AppConstants.setAuthKey("wrong");
        PurchaseFragment fragment = openPurchase();
        assertFalse(buyFirstPlan(fragment));
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btContinue).isEnabled());
        constants.AppConstants.setAuthKey(StubServer.CREDENTIALS);
        assertTrue(buyFirstPlan(fragment));
    }

    @Test
    public void plansTheStoreDoesNotSellShowTheGenericError() throws Exception {
        // With no prices the plans cannot be shown, so the generic error toast appears and the
        // list stays empty; open is used because openPurchase would wait for loading.
        BillingClient.catalogue.clear();
        open(R.id.nav_purchase);
        assertTrue(Services.idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.txt_something_went_wrong))));
        assertEquals(0, plans().getChildCount());
    }

    @Test
    public void productAlreadyOwnedFailsTheFlowAndSavesNothing() throws Exception {
        // The product is already owned, so the store flow fails before anything is sent to the
        // server.
        BillingClient.buy("remove_ads");
        assertFalse(buyFirstPlan(openPurchase()));
        assertTrue(StubServer.purchases.isEmpty());
        assertEquals(0, Prefs.instance.getPurchaseType());
    }

    @Test
    public void purchaseTheStoreDoesNotHoldIsNotConsumedNorPaid() throws Exception {
        // The store has no purchase with this token, so consuming fails, the record stays at 0 and
        // the user stays unpaid.
        StubServer.purchases.add(serverRecord("token-forged", 0));
        openPurchase();
        restore();
        assertTrue(Services.idleUntil(() -> ShadowToast.showedToast("Error While Consuming!")));
        assertEquals(0, Prefs.instance.getPurchaseType());
        assertEquals(Integer.valueOf(0), StubServer.purchases.get(0).getConsumed());
    }

    @Test
    public void restoreWithNothingOnTheServerLeavesTheUserUnpaid() throws Exception {
        openPurchase();
        restore();
        // An empty server list gives this toast, and the buy panel stays visible.
        assertTrue(Services.idleUntil(() -> ShadowToast.showedToast("No Completed Txn Found on Server!")));
        assertEquals(0, Prefs.instance.getPurchaseType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clPurchase).getVisibility());
    }
}
