// Stand-in for Play Billing's ConsumeResult (billing-ktx; see BillingClient).
package com.android.billingclient.api;

/**
 * Unlike billing-ktx's data class, this stub has no equals, hashCode or toString.
 */
public final class ConsumeResult {
    private final BillingResult billingResult;
    private final String purchaseToken;

    public ConsumeResult(BillingResult billingResult, String purchaseToken) {
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
