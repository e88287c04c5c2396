// Stand-in for Play Billing's plain buy-intent call under its short name (see b3.l_2).
package b3;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class m_2 implements Callable<Bundle> {
    private final b_2 client;
    private final String productId;

    public m_2(b_2 client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return l_2.buyIntent(client, productId);
    }
}
