package app.colorpicker;

import android.content.Context;
import android.content.DialogInterface;

/**
 * appcompat's AlertController.AlertParams (not reachable outside its package), with the short field
 * names the settings code sets: a the context, d the title, i and j the negative button's text and
 * listener. ColorPickerDialogBuilder.a() hands them to the dialog.
 */
public final class AlertController {
    private AlertController() {
    }

    public static final class AlertParams {
        public final Context a;
        public CharSequence d;
        public CharSequence i;
        public DialogInterface.OnClickListener j;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
