/*
 * Closes the dialog after recording that the what's-new popup was handled, then runs a no-op
 * callback.
 */
package app.home;

import android.content.DialogInterface;

import app.ui.Prefs;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Function0 function;

    public DismissClickListener() {
        this.function = EmptyResultSupplier.instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Prefs.instance.setWhatsNewPopUp();
        // A null dialog is tolerated; only the dismissal is skipped.
        if (dialog != null) dialog.dismiss();
        this.function.invoke();
    }
}
