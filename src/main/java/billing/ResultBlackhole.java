/*
 * Builds one PurchaseModel per reported purchase, tags it with the stored user e-mail, and starts
 * one server job for each purchase in the view model's scope on the main dispatcher.
 */
package billing;

import app.ui.Prefs;
import app.ui.listeners.InitPurchaseApiJob;
import app.ui.listeners.PurchaseViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.model.PurchaseModel;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Hears what the store says of the billing flow. Each purchase goes to the purchase server
 * (initPurchaseApiJob), which checks it and answers with the record the fragment then consumes;
 * any other outcome only ends the loading state.
 */
public final class ResultBlackhole implements PurchasesUpdatedListener {
    /**
     * The purchase screen; its view model gives the loading flag and the coroutine scope, and the
     * fragment itself goes to each job.
     */
    public final PurchaseFragment fragment;

    public ResultBlackhole(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        PurchaseViewModel viewModel = fragment.getViewModel();
        // A failed or cancelled flow (any code but OK) and a null list are treated alike: only the
        // loading flag is reset and nothing is sent.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            viewModel.isLoading.setValue(Boolean.FALSE);
            return;
        }
        // The e-mail is read once per callback, under the key named by key_user_email, and shared
        // by every model built below.
        String email = Prefs.instance.get(BaseApplication.companion.getInstance().getString(R.string.key_user_email), "");
        for (Purchase purchase : purchases) {
            PurchaseModel model = new PurchaseModel();
            // Only the first product id is recorded, so a purchase holding several products is
            // saved under its first one.
            model.setProductId(purchase.getProducts().get(0));
            model.setPurchaseToken(purchase.getPurchaseToken());
            model.setOrderId(purchase.getOrderId());
            // Time and quantity are sent as text: a purchase time of 1700000000000 ms becomes
            // "1700000000000", a quantity of 1 becomes "1".
            model.setPurchaseTime(String.valueOf(purchase.getPurchaseTime()));
            model.setQuantity(String.valueOf(purchase.getQuantity()));
            model.setDeveloperPayload(purchase.getDeveloperPayload());
            // The acknowledged flag is stored as 1 or 0.
            model.setAcknowledged(purchase.isAcknowledged() ? 1 : 0);
            model.setUserEmail(email);
            // Each purchase gets its own coroutine. Being in viewModelScope, each is cancelled
            // when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitPurchaseApiJob(fragment, model, null));
        }
    }
}
