// Stand-in for the Mobile Ads SDK's native ad loaded listener binder (the SDK is not served here).
package o6;

public abstract class u0_2 extends b_2 {
    public u0_2() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }
}
