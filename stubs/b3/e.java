// Stand-in for Play Billing's BillingFlowParams under its short name (see
// com.android.billingclient.api.BillingClient): a whether a package name is sent, b and c the
// obfuscated account and profile ids, d the replacement parameters, e the products, f the older
// SkuDetails list, g whether the offer is personalized.
package b3;

import java.util.ArrayList;

public final class e {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public x6.t_2 e;
    public ArrayList f;
    public boolean g;

    /** ProductDetailsParams: a the product, b its offer token. */
    public static final class a_2 {
        public final j_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Its builder. */
        public static final class a_3 {
            public j_2 a;
            public String b;
        }
    }

    /** SubscriptionUpdateParams: a the old purchase token, b the proration mode. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
