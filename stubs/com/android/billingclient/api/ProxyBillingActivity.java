// Stand-in for Play Billing's ProxyBillingActivity (see BillingClient): the store's buy screen,
// opened with the BUY_INTENT. Nothing is bought on it; a test completes or leaves the flow.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
