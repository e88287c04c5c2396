// Stand-in for the Mobile Ads SDK's custom format ad loaded listener binder (the SDK is not served here).
package app.ads.ipc;

public abstract class CustomFormatAdLoadedListenerStub extends BaseStub {
    public CustomFormatAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomFormatAdLoadedListener");
    }
}
