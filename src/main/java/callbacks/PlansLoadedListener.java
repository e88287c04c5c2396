package callbacks;

import app.ui.listeners.BillingConnectionListener;
import app.ui.listeners.SubscriptionListType;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.solvetix.bingwalls.model.SubscriptionModel;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import java.util.ArrayList;

/**
 * Keeps the plans read from /IAP/Plans in the view model, then connects the billing client, whose
 * listener asks the store for those products.
 */
public final class PlansLoadedListener implements OnSuccessListener<DataSnapshot> {
    public final PurchaseFragment fragment;

    public PlansLoadedListener(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(DataSnapshot snapshot) {
        ArrayList<SubscriptionModel> plans = snapshot.getValue(new SubscriptionListType());
        ArrayList<SubscriptionModel> subscriptionModels = fragment.getViewModel().subscriptionModels;
        subscriptionModels.clear();
        if (plans != null) {
            subscriptionModels.addAll(plans);
        }
        fragment.billingClient.startConnection(new BillingConnectionListener(fragment));
    }
}
