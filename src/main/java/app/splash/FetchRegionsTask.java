package app.splash;

import com.solvetix.bingwalls.ui.splash.SplashActivity;
import kotlin.Unit;

public final class FetchRegionsTask extends gc.h_2 implements fc.a_2 {
    public final SplashActivity activity;

    public FetchRegionsTask(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object a() {
        System.currentTimeMillis();
        // Runs when the region list fails to load, and shows the user the server error dialog.
        this.activity.showServerErrorDialog();
        return Unit.INSTANCE;
    }
}
