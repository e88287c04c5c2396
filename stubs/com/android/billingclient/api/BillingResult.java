// Stand-in for Play Billing's BillingResult (see BillingClient); b3.f_2 is its short name, whose
// fields a (response code) and b (debug message) the app's inlined client code sets.
package com.android.billingclient.api;

public class BillingResult {
    public int a;
    public String b = "";

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
