/*
 * Supplies the purchase screen's options menu and handles it. Its menu ends up with one Restore
 * action. Selecting Restore sets pendingAction to 1 on the fragment and then starts the billing
 * connection.
 */
package app.ui.listeners;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

public final class RestoreMenuProvider implements MenuProvider {
    public final PurchaseFragment fragment;

    public RestoreMenuProvider(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_restore) {
            PurchaseFragment fragment = this.fragment;
            fragment.pendingAction = 1;
            fragment.connectBillingClient();
            return true;
        }
        // Returning false for any other item lets other menu providers or the host handle it.
        return false;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.home, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        // Drops everything inflated in onCreateMenu, leaving Restore as the only item, always shown
        // as an action.
        menu.clear();
        menu.add(0, R.id.action_restore, 0, "Restore").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
}
