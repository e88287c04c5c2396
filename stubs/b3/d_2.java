// Stand-in for Play Billing's BillingClientStateListener under its short name (see
// com.android.billingclient.api.BillingClient): a() is onBillingSetupFinished, b()
// onBillingServiceDisconnected.
package b3;

public interface d_2 {
    void a(f_2 billingResult);

    void b();
}
