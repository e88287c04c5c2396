// Stand-in for Play Billing's QueryProductDetailsParams under its short name (see
// com.android.billingclient.api.BillingClient): a is the products asked for.
package b3;

public final class k_2 {
    public final x6.t_2 a;

    public k_2(a_2 builder) {
        this.a = builder.a;
    }

    /** Its builder. */
    public static final class a_2 {
        public x6.t_2 a;
    }

    /** Product: a the id, b the type. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Its builder. */
        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
