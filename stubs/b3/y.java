// Stand-in for Play Billing's query timeout under its short name (see
// com.android.billingclient.api.BillingClient): reports SERVICE_TIMEOUT with no products.
package b3;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public final class y implements Runnable {
    private final ProductDetailsResponseListener listener;

    public y(ProductDetailsResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t_2.h, new ArrayList<>());
    }
}
