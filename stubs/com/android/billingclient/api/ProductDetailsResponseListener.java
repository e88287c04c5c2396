// Stand-in for Play Billing's ProductDetailsResponseListener (see BillingClient). Its method is a(),
// the name the app's listener carries for onProductDetailsResponse.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void a(b3.f_2 billingResult, List productDetails);
}
