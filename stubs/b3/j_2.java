// Stand-in for Play Billing's ProductDetails under its short name (see
// com.android.billingclient.api.BillingClient): c is the product id, d its type, f the store's token
// for it; a() is the one-time offer, b() the app's package name.
package b3;

public final class j_2 {
    public final String c;
    public final String d;
    public final String f;
    private final a_2 offer;
    private final String packageName;

    public j_2(String productId, String productType, String formattedPrice, String packageName) {
        this.c = productId;
        this.d = productType;
        this.f = "details-" + productId;
        this.offer = new a_2(formattedPrice, "offer-" + productId);
        this.packageName = packageName;
    }

    public final a_2 a() {
        return offer;
    }

    public final String b() {
        return packageName;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + c + "', productType='" + d + "', price='" + offer.a + "'}";
    }

    /** OneTimePurchaseOfferDetails: a is the formatted price, b the offer token. */
    public static final class a_2 {
        public final String a;
        public final String b;

        public a_2(String formattedPrice, String offerToken) {
            this.a = formattedPrice;
            this.b = offerToken;
        }
    }
}
