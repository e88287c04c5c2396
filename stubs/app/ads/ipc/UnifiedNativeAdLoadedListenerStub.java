// Stand-in for the Mobile Ads SDK's native ad loaded listener binder (the SDK is not served here).
package app.ads.ipc;

public abstract class UnifiedNativeAdLoadedListenerStub extends BaseStub {
    public UnifiedNativeAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }
}
