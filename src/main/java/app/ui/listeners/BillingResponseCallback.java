/*
 * Serves three unrelated callbacks through one stored target. The product-details callback stores
 * the returned details in the fragment's view model and lists them, or shows the generic error
 * toast. The task-completion callback cancels a scheduled future. The deferred handler installs
 * the provided auth provider into a token provider.
 */
package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

import timber.log.Timber;

/**
 * The target's type depends on the callback: a expects a PurchaseFragment, onComplete a
 * ScheduledFuture, handle an AndroidAuthTokenProvider.
 */
public final class BillingResponseCallback implements Deferred.DeferredHandler, OnCompleteListener, ProductDetailsResponseListener {
    public final Object target;

    public BillingResponseCallback(Object target) {
        this.target = target;
    }

    /**
     * Succeeds only when a is below 300 and at least one detail arrived; for example a=0 with two
     * entries lists them, while a=0 with an empty list shows the error toast.
     */
    public final void a(b3.f_2 response, List productDetails) {
        PurchaseFragment fragment = (PurchaseFragment) target;
        if (response.a < 300 && !productDetails.isEmpty()) {
            Timber.d("Billing ->" + productDetails);
            PurchaseViewModel viewModel = fragment.getViewModel();
            // The details are stored before showListToUser runs, so they stay in the view model
            // even if listing them throws.
            viewModel.productDetailsList = productDetails;
            try {
                // An exception from listing is logged and swallowed, so the user gets no error
                // toast in that case.
                fragment.showListToUser(productDetails);
            } catch (Exception exception) {
                exception.printStackTrace();
                Timber.d("Billing ->showListToUser->Exception->" + exception.getMessage());
            }
        } else {
            Context context = fragment.requireContext();
            String message = fragment.getString(R.string.txt_something_went_wrong);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void handle(Provider provider) {
        ((AndroidAuthTokenProvider) target).internalAuthProvider.set((InternalAuthProvider) provider.get());
    }
}
