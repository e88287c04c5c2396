/*
 * A stateless dialog-button listener shared through INSTANCE; whatever button the which value
 * names, it only dismisses the dialog.
 */
package app.settings;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }


    public static final DismissClickListener INSTANCE;

    static {
        INSTANCE = new DismissClickListener();
    }
}
