// Stand-in for Play Billing's SkuDetails (see BillingClient), the older product type, which the
// app's flow never holds.
package com.android.billingclient.api;

public class SkuDetails {
}
