// Stand-in for the Mobile Ads SDK's video controller binder (the SDK is not served here).
package p5;

public abstract class h1 extends o6.b_2 {
    public h1() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }
}
