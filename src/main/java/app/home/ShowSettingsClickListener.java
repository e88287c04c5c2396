/*
 * Handles a dialog button press by asking the hosting HomeActivity to add a widget, then marking
 * the what's-new popup as shown and running a no-op callback.
 */
package app.home;

import android.content.DialogInterface;

import app.ui.Prefs;

import com.solvetix.bingwalls.ui.HomeActivity;
import com.solvetix.bingwalls.ui.ui.home.HomeFragment;

import kotlin.jvm.functions.Function0;

public final class ShowSettingsClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final Function0 function;

    public ShowSettingsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
        this.function = NullResultSupplier.instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ((HomeActivity) fragment.requireActivity()).addWidget();
        // Reached only after addWidget returns; a host that is not a HomeActivity throws
        // ClassCastException first, leaving the preference unset.
        Prefs.instance.setWhatsNewPopUp();
        this.function.invoke();
    }
}
