/*
 * Reacts to a purchase record. A non-null record always stops loading. Only a status of 0 with
 * acknowledged equal to 1 goes further: it shows a toast and launches ConsumePurchaseCoroutine
 * with the purchase token, the fragment's billing client, the view model and the record's id. Any
 * other combination, including null status or acknowledged, only clears loading.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.solvetix.bingwalls.model.PurchaseModel;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class PurchaseModelObserver implements Observer {
    public final PurchaseFragment fragment;

    public PurchaseModelObserver(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        PurchaseFragment fragment = this.fragment;
        PurchaseModel model = (PurchaseModel) it;
        if (model != null) {
            fragment.getViewModel().loading.setValue(Boolean.FALSE);
            Integer status = model.getStatus();
            if (status != null && status.intValue() == 0) {
                Integer acknowledged = model.getAcknowledged();
                if (acknowledged != null && acknowledged.intValue() == 1) {
                    Toast.makeText(fragment.requireContext(), "Checking Consume", Toast.LENGTH_SHORT).show();
                    PurchaseViewModel viewModel = fragment.getViewModel();
                    Integer id = model.getId();
                    // Unboxing a null id throws a NullPointerException before the coroutine is
                    // launched.
                    int purchaseId = id;
                    String purchaseToken = model.getPurchaseToken();
                    b3.b_2 billingClient = fragment.billingClient;
                    // GlobalScope ties the coroutine to no lifecycle, so it keeps running if the
                    // fragment is destroyed.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumePurchaseCoroutine(purchaseToken, billingClient, viewModel, purchaseId, null));
                }
            }
        }
    }
}
