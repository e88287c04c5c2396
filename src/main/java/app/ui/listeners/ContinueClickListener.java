/*
 * Continue button of the purchase screen: it moves from choosing a plan to billing by connecting
 * the fragment's billing client, but only for a usable selection.
 */
package app.ui.listeners;

import android.view.View;

import com.solvetix.bingwalls.model.SubscriptionModel;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import kotlin.text.StringsKt;

public final class ContinueClickListener implements View.OnClickListener {
    public final PurchaseFragment fragment;

    public ContinueClickListener(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PurchaseFragment fragment = this.fragment;
        // Nothing happens when no subscription is selected, or when its package id is blank.
        if (fragment.getViewModel().selectedSubscription != null) {
            // The selection is read again from the view model instead of being kept from the null
            // check above.
            SubscriptionModel selected = fragment.getViewModel().selectedSubscription;
            // isBlank also rejects ids made only of whitespace, such as " ".
            if (!StringsKt.isBlank(selected.getPackageId())) {
                fragment.connectBillingClient();
            }
        }
    }
}
