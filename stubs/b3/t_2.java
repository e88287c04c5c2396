// Stand-in for Play Billing's fixed results under their short name (see
// com.android.billingclient.api.BillingClient): d extra params unsupported, f OK, g service
// disconnected, h service timeout, i subscriptions unsupported, j multi-item unsupported, k offer
// tokens unsupported, l product details unsupported.
package b3;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class t_2 {
    public static final f_2 d = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final f_2 f = new f_2(BillingResponseCode.OK, "");
    public static final f_2 g = new f_2(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final f_2 h = new f_2(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final f_2 i = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final f_2 j = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final f_2 k = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    public static final f_2 l = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");

    private t_2() {
    }
}
