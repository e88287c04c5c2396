/*
 * Reacts to the billing client's connection callbacks for the purchase screen. On a result whose a
 * field is 0, it collects each subscription model's package id and wraps each id as a product
 * entry of type "inapp". It checks the list and builds query parameters. It then either starts an
 * asynchronous query whose answer reaches BillingResponseCallback, or calls that callback at once
 * with a preset result and an empty list. The other callback shows the generic error toast.
 */
package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import b3.x_2;
import b3.y;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.model.SubscriptionModel;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import java.util.ArrayList;

import x6.t_2;

import timber.log.Timber;

public final class BillingConnectionListener implements b3.d_2 {

    public BillingConnectionListener(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    public final PurchaseFragment fragment;

    @Override
    public final void a(b3.f_2 billingResult) {
        // Any other value of a does nothing, with no toast and no retry.
        if (billingResult.a == 0) {
            Timber.d("Billing ->Client Connected");
            PurchaseFragment fragment = this.fragment;
            ArrayList subscriptions = fragment.getViewModel().subscriptionModels;
            ArrayList productIds = new ArrayList<>();
            ArrayList idResults = new ArrayList<>(subscriptions.size());
            // Product ids keep the order of the view model's subscription models; duplicates are
            // kept.
            for (SubscriptionModel model : (ArrayList<SubscriptionModel>) subscriptions) {
                idResults.add(Boolean.valueOf(productIds.add(model.getPackageId())));
            }
            b3.k_2.a_2 paramsBuilder = new b3.k_2.a_2();
            ArrayList products = new ArrayList<>();
            ArrayList productResults = new ArrayList<>(productIds.size());
            for (String productId : (ArrayList<String>) productIds) {
                b3.k_2.b_2.a_2 productBuilder = new b3.k_2.b_2.a_2();
                productBuilder.a = productId;
                productBuilder.b = "inapp";
                // A null package id throws here, before the entry is added, aborting the whole
                // query.
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                productResults.add(Boolean.valueOf(products.add(new b3.k_2.b_2(productBuilder))));
            }
            // An empty subscription list in the view model ends in this exception inside the
            // callback.
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            boolean hasInApp = false;
            boolean hasSubs = false;
            // Every entry was given "inapp" above, so hasSubs stays false and the mixed-type check
            // passes.
            for (b3.k_2.b_2 product : (ArrayList<b3.k_2.b_2>) products) {
                hasInApp |= product.b.equals("inapp");
                hasSubs |= product.b.equals("subs");
            }
            if (hasInApp && hasSubs) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = t_2.t(products);
            b3.k_2 params = new b3.k_2(paramsBuilder);
            b3.b_2 billingClient = fragment.billingClient;
            BillingResponseCallback callback = new BillingResponseCallback(fragment);
            b3.f_2 result;
            ArrayList productDetails;
            // In this branch and the not-supported branch, the empty product list makes
            // BillingResponseCallback.a show the error toast whatever the result code is.
            if (!billingClient.e()) {
                result = b3.t_2.g;
                productDetails = new ArrayList<>();
            } else if (!billingClient.H) {
                x6.i_2.f("BillingClient", "Querying product details is not supported.");
                result = b3.t_2.l;
                productDetails = new ArrayList<>();
            } else {
                // The query was started; its response reaches the callback
                if (billingClient.i(new x_2(billingClient, params, callback), 30000L, new y(callback, 0), billingClient.f()) != null) {
                    // The query is pending, so the callback is not called synchronously here.
                    return;
                }
                // When i returns null, the result from h() goes to the callback with an empty
                // list, which again ends in the error toast.
                result = billingClient.h();
                productDetails = new ArrayList<>();
            }
            callback.a(result, productDetails);
        }
    }

    /**
     * Only logs and shows the generic error text; no reconnection is attempted here.
     */
    @Override
    public final void b() {
        Timber.d("Billing ->Client onBillingServiceDisconnected");
        Context context = fragment.requireContext();
        String message = fragment.getString(R.string.txt_something_went_wrong);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
