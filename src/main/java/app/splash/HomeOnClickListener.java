/*
 * Dialog button handler that closes the dialog, finishes the splash activity and opens
 * HomeActivity.
 */
package app.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvetix.bingwalls.ui.HomeActivity;
import com.solvetix.bingwalls.ui.splash.SplashActivity;

public final class HomeOnClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public HomeOnClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity splashActivity = this.activity;
        dialogInterface.dismiss();
        // finish comes before startActivity, which still works because finish only asks for the
        // activity to end later.
        splashActivity.finish();
        splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
    }
}
