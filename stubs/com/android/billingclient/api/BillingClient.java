// Stand-in for Play Billing's BillingClient (the Play Store can't be reached here); b3.b_2 is the
// client the app builds. The store answers unpaid: it sells what the catalogue lists (filled by a
// test, empty by default) and no purchase exists until a test's own call makes one
// (completePurchase() for the flow the app launched, buy() for one made elsewhere).
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** The store's one-time products: product id to formatted price. */
    public static final Map<String, String> catalogue = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The code the store answers a connection with (tests set an error). */
    public static volatile int setupResponseCode = BillingResponseCode.OK;
    /** Purchases the store holds, not yet consumed. */
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    static volatile b3.b_2 buyingClient;
    static volatile String buyingProduct;
    private static int orders;

    public abstract boolean isReady();

    public abstract void startConnection(b3.d_2 listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void endConnection();

    /** Empty catalogue, nothing owned, no flow open, connections answered OK. */
    public static synchronized void reset() {
        catalogue.clear();
        owned.clear();
        setupResponseCode = BillingResponseCode.OK;
        buyingClient = null;
        buyingProduct = null;
        orders = 0;
    }

    /** A purchase of the product made outside this app's flow (another device, an earlier install). */
    public static synchronized Purchase buy(String productId) {
        orders++;
        Purchase purchase = new Purchase(productId, "token-" + orders + "-" + productId, "GPA.0000-" + orders, System.currentTimeMillis());
        owned.add(purchase);
        return purchase;
    }

    /** The buyer completes the purchase flow the app launched; the app's listener hears of it on the main thread. */
    public static synchronized Purchase completePurchase() {
        if (buyingProduct == null) throw new IllegalStateException("no purchase flow is open");
        Purchase purchase = buy(buyingProduct);
        b3.b_2 client = buyingClient;
        buyingClient = null;
        buyingProduct = null;
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        new Handler(Looper.getMainLooper()).post(() -> client.listener.onPurchasesUpdated(b3.t_2.f, purchases));
        return purchase;
    }

    /** What the purchase server's check with the store finds: the owned purchase of this token, now acknowledged, or null. */
    public static synchronized Purchase acknowledge(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledged = true;
                return purchase;
            }
        }
        return null;
    }

    /** Opens a purchase flow for the product, as the store's buy screen does (b3.l_2, b3.m_2). */
    public static synchronized void open(b3.b_2 client, String productId) {
        buyingClient = client;
        buyingProduct = productId;
    }

    /** Consumes an owned purchase: OK, or ITEM_NOT_OWNED for a token the store doesn't hold. */
    public static synchronized int consume(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.remove(purchase);
                return BillingResponseCode.OK;
            }
        }
        return BillingResponseCode.ITEM_NOT_OWNED;
    }
}
