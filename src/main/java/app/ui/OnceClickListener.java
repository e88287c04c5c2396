/*
 * Click handler for a dialog option. It closes the dialog if it is still showing and reports
 * option "2" to the listener.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import dialogs.OptionListener;

import kotlin.jvm.internal.Intrinsics;

public final class OnceClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final OptionListener clickListener;

    public OnceClickListener(Dialog dialog, OptionListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.dialog;
        OptionListener listener = clickListener;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(listener, "$clickListener");
        // Dismiss and cancel run only while the dialog is showing, so a later click does not close
        // it a second time.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
        // The listener is called even when the dialog was already closed, so each click reports
        // the option again.
        listener.onOptionSelected("2");
    }
}
