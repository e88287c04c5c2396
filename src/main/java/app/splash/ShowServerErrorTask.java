package app.splash;

import com.solvetix.bingwalls.ui.splash.SplashActivity;

public final class ShowServerErrorTask extends gc.h_2 implements fc.a_2 {
    public final SplashActivity activity;

    public ShowServerErrorTask(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object a() {
        // Runs when the region list fails to load, and shows the user the server error dialog.
        this.activity.showServerErrorDialog();
        return wb.j_2.a;
    }
}
