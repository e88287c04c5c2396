package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * The target's type depends on the callback: a expects a PurchaseFragment, d a ScheduledFuture, g
 * an x9.c_2.
 */
public final class BillingResponseCallback implements va.a_2.a_3, g7.d_2, ProductDetailsResponseListener {
    public final Object target;

    public BillingResponseCallback(Object target) {
        this.target = target;
    }

    public final void a(b3.f_2 response, List productDetails) {
        PurchaseFragment fragment = (PurchaseFragment) target;
        // Any response code below 300 counts as success, but only when at least one product detail
        // came back. Otherwise the generic error is shown.
        if (response.a < 300 && !productDetails.isEmpty()) {
            pd.a_2.a.b("Billing ->" + productDetails);
            PurchaseViewModel viewModel = fragment.getViewModel();
            viewModel.productDetailsList = productDetails;
            try {
                // The details are stored before display. A failure while showing them is only
                // logged, and the stored details are kept.
                fragment.showListToUser(productDetails);
            } catch (Exception exception) {
                exception.printStackTrace();
                pd.a_2.a.b("Billing ->showListToUser->Exception->" + exception.getMessage());
            }
        } else {
            Context context = fragment.requireContext();
            String message = fragment.getString(R.string.txt_something_went_wrong);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void d(g7.i_2 task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void g(va.b_2 provider) {
        ((x9.c_2) target).b.set((g9.b_2) provider.get());
    }
}
