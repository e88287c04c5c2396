/*
 * Zero-argument Kotlin function that shows the splash activity's server error dialog;
 * RegionAuthCallback sets it as RegionRepository's load-failure callback.
 */
package app.splash;

import com.solvetix.bingwalls.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowServerErrorTask extends Lambda implements Function0 {
    public final SplashActivity activity;

    public ShowServerErrorTask(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.showServerErrorDialog();
        return Unit.INSTANCE;
    }
}
