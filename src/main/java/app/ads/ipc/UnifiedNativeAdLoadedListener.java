/*
 * Extends the unified native ad loaded listener stub with the app's
 * NativeAd.OnNativeAdLoadedListener, which the constructor stores in a.
 */
package app.ads.ipc;

import com.google.android.gms.ads.nativead.NativeAd;

public final class UnifiedNativeAdLoadedListener extends UnifiedNativeAdLoadedListenerStub {
    /**
     * Holds one callback, fixed at construction.
     */
    public final NativeAd.OnNativeAdLoadedListener a;

    public UnifiedNativeAdLoadedListener(NativeAd.OnNativeAdLoadedListener callback) {
        a = callback;
    }
}
