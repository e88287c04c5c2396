/*
 * Requests a banner ad for the home fragment at most once, triggered by the first global layout
 * pass of the observed view tree.
 */
package app.home;

import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;

import com.solvetix.bingwalls.ui.ui.home.HomeFragment;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment fragment;

    public LayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {

        // adRequested is set before adView is checked, so later layout passes never request again,
        // even if adView was null then.
        if (!fragment.adRequested) {
            fragment.adRequested = true;
            AdRequest request = new AdRequest(new AdRequest.Builder());
            if (fragment.adView != null) {
                fragment.adView.loadAd(request);
            }
        }
    }
}
