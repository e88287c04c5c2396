// Stand-in for Play Billing's product details query under its short name (see
// com.android.billingclient.api.BillingClient): the store lists the asked one-time products its
// catalogue holds and the listener hears of them on the main thread.
package b3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class x_2 implements Callable<Object> {
    private final b_2 client;
    private final k_2 params;
    private final ProductDetailsResponseListener listener;

    public x_2(b_2 client, k_2 params, ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<j_2> details = new ArrayList<>();
        for (Object item : params.a) {
            k_2.b_2 product = (k_2.b_2) item;
            String price = BillingClient.catalogue.get(product.a);
            if (price != null && product.b.equals("inapp")) {
                details.add(new j_2(product.a, product.b, price, client.x.getPackageName()));
            }
        }
        client.v.post(() -> listener.a(t_2.f, details));
        return null;
    }
}
