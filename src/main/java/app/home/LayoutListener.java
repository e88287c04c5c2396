package app.home;

import android.view.ViewTreeObserver;

import com.solvetix.bingwalls.ui.ui.home.HomeFragment;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment fragment;

    public LayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {

        // Global layout fires repeatedly, so the flag allows one request. It is set even when
        // adView is still null.
        if (!fragment.adRequested) {
            fragment.adRequested = true;
            k5.e request = new k5.e(new k5.e.a_2());
            if (fragment.adView != null) {
                fragment.adView.a(request);
            }
        }
    }
}
