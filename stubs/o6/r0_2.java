// Stand-in for the Mobile Ads SDK's custom format ad loaded listener binder (the SDK is not served here).
package o6;

public abstract class r0_2 extends b_2 {
    public r0_2() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomFormatAdLoadedListener");
    }
}
