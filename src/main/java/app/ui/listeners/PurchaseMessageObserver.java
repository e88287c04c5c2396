/*
 * Reacts to status messages from the purchase flow. A non-null message stops the loading state and
 * is shown as a toast. Only the exact text "Consumed Success!" also stores the purchase in Prefs,
 * sets purchaseSuccess to true and shows a second toast. A null message changes nothing and leaves
 * loading as it was.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import app.ui.Prefs;

public final class PurchaseMessageObserver implements Observer {

    public PurchaseMessageObserver(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    public final PurchaseFragment fragment;

    @Override
    public final void onChanged(Object it) {
        PurchaseFragment fragment = this.fragment;
        String message = (String) it;
        if (message != null) {
            fragment.getViewModel().loading.setValue(Boolean.FALSE);
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
            if (message.equals("Consumed Success!")) {
                Prefs.INSTANCE.setPurchased();
                fragment.getViewModel().purchaseSuccess.setValue(Boolean.TRUE);
                Toast.makeText(fragment.requireContext(), "Purchase Successful!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
