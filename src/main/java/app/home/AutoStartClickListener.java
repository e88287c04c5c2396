/*
 * Handles a dialog button press by trying to open a vendor's auto-start settings screen, then
 * marking the what's-new popup as shown and running a no-op callback. The launch happens only when
 * the device manufacturer matches the checked name.
 */
package app.home;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.Prefs;

import com.solvetix.bingwalls.ui.ui.home.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AutoStartClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final Function0 function;

    public AutoStartClickListener(HomeFragment fragment) {
        this.fragment = fragment;
        this.function = EmptyResultSupplier.instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Auto Starter
        fragment.requireActivity();
        try {
            // Case-insensitive match; on any other manufacturer nothing is launched, but the
            // preference is still set below.
            if (StringsKt.equals("xiaomi", Build.MANUFACTURER, true)) {
                Intent intent = new Intent();
                // An explicit component targets that one activity, so a device lacking it throws
                // when starting.
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            // A failed launch is logged to Crashlytics and the user is told to enable auto-start
            // manually instead of the dialog crashing.
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(fragment.requireContext(), "Please enable manually via App Info", Toast.LENGTH_LONG).show();
        }
        // Runs after the try block whatever its outcome, so the popup is marked as handled even
        // when the launch failed.
        Prefs.instance.setWhatsNewPopUp();
        this.function.invoke();
    }
}
