/*
 * Dialog button handler whose behaviour depends on kind. Kind 0 casts target to HomeActivity and
 * opens the system screen asking to exempt the app from battery optimizations. Any other kind
 * casts target to a Function0, records the what's-new popup preference, closes the dialog and runs
 * the function.
 */
package app.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.solvetix.bingwalls.ui.HomeActivity;

import kotlin.jvm.functions.Function0;
import app.ui.Prefs;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                dialogInterface.dismiss();
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // The result comes back to the activity under its permissionRequestCode; if
                    // the screen cannot be started the error is only printed, and the dialog stays
                    // dismissed.
                    activity.startActivityForResult(intent, activity.permissionRequestCode);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Function0 function = (Function0) this.target;
                // The preference is written before the dialog closes and before the callback runs,
                // so the callback already sees it set.
                Prefs.instance.setWhatsNewPopUp();
                // dialogInterface may be null on this path; the function still runs.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                function.invoke();
                return;
            }
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
