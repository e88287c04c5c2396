/*
 * Observes LiveData with one class for two uses, chosen by kind. Kind 0 puts a new list into the
 * purchase fragment's adapter. Any other kind moves the splash screen on to HomeActivity once a
 * non-blank string arrives.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import ui.adapter.SubscriptionAdapter;

import com.solvetix.bingwalls.ui.HomeActivity;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;
import com.solvetix.bingwalls.ui.splash.SplashActivity;

import java.util.List;

import kotlin.text.StringsKt;

public final class ForwardingObserver implements Observer {

    public final int kind;
    public final Object target;

    public ForwardingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0: {
                PurchaseFragment fragment = (PurchaseFragment) target;
                List list = (List) it;
                SubscriptionAdapter recyclerAdapter = fragment.purchaseRecyclerAdapter;
                // The adapter takes the observed list itself, not a copy, and notifyDataSetChanged
                // redraws every row.
                recyclerAdapter.subscriptions = list;
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) target;
                String value = (String) it;
                // A null or blank value leaves the splash screen
                // open.
                if (value != null && !StringsKt.isBlank(value)) {
                    // The status is set, then the splash activity finishes, then HomeActivity
                    // starts, using the finishing activity as the Intent's context.
                    activity.setStatus("Completed");
                    activity.finish();
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                }
                return;
            }
        }
    }
}
