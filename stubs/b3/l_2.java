// Stand-in for Play Billing's buy-intent call under its short name (see
// com.android.billingclient.api.BillingClient): the store opens its buy screen for a product in its
// catalogue that isn't owned yet; nothing is bought until a test completes the flow.
package b3;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class l_2 implements Callable<Bundle> {
    private final b_2 client;
    private final String productId;

    /**
     * The constructor keeps only the client and product id; apiVersion, productType, flowParams
     * and extraParams are ignored, whereas the library passes them to the Play Billing service.
     */
    public l_2(b_2 client, int apiVersion, String productId, String productType, e flowParams, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return buyIntent(client, productId);
    }

    static Bundle buyIntent(b_2 client, String productId) {
        Bundle response = new Bundle();
        synchronized (BillingClient.class) {
            for (Purchase purchase : BillingClient.owned) {
                if (purchase.getProducts().contains(productId)) {
                    response.putInt("RESPONSE_CODE", BillingResponseCode.ITEM_ALREADY_OWNED);
                    response.putString("DEBUG_MESSAGE", "Item is already owned.");
                    return response;
                }
            }
            if (!BillingClient.catalogue.containsKey(productId)) {
                response.putInt("RESPONSE_CODE", BillingResponseCode.ITEM_UNAVAILABLE);
                response.putString("DEBUG_MESSAGE", "Item is unavailable for purchase.");
                return response;
            }
            BillingClient.open(client, productId);
        }
        Intent buyScreen = new Intent(client.x, ProxyBillingActivity.class);
        response.putInt("RESPONSE_CODE", BillingResponseCode.OK);
        response.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.x, 0, buyScreen, PendingIntent.FLAG_IMMUTABLE));
        return response;
    }
}
