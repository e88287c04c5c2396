/*
 * Retries the splash screen: dismisses the dialog if there is one, finishes the activity and
 * relaunches it.
 */
package app.splash;

import android.content.DialogInterface;

import com.solvetix.bingwalls.ui.splash.SplashActivity;

public final class RetryOnClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public RetryOnClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity splashActivity = this.activity;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        splashActivity.finish();
        // Reusing getIntent carries the original action and extras into the new launch.
        splashActivity.startActivity(splashActivity.getIntent());
    }
}
