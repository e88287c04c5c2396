// Stand-in for Play Billing's BillingResult under its short name (see
// com.android.billingclient.api.BillingClient): a is the response code, b the debug message.
package b3;

import com.android.billingclient.api.BillingResult;

public class f_2 extends BillingResult {
    public f_2() {
    }

    public f_2(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }
}
