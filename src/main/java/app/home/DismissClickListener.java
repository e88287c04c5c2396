package app.home;

import android.content.DialogInterface;

import app.ui.Prefs;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final fc.a_2 function;

    public DismissClickListener() {
        this.function = EmptyResultSupplier.instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The pref is saved first. A null dialog only skips the dismiss.
        Prefs.instance.setWhatsNewPopUp();
        if (dialog != null) dialog.dismiss();
        this.function.a();
    }
}
