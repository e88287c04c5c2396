/*
 * Dialog button handler that restarts the splash screen by finishing it and starting it again with
 * its own intent.
 */
package app.splash;

import android.content.DialogInterface;

import com.solvetix.bingwalls.ui.splash.SplashActivity;

public final class RestartOnClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public RestartOnClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity splashActivity = this.activity;
        // A null dialog is allowed; the restart still happens.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        splashActivity.finish();
        splashActivity.startActivity(splashActivity.getIntent());
    }
}
