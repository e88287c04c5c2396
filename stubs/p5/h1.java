// Stand-in for the Mobile Ads SDK's video controller binder (the SDK is not served here).
package p5;

public abstract class h1 extends app.ads.ipc.BaseStub {
    public h1() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }
}
