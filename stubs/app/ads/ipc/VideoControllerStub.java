// Stand-in for the Mobile Ads SDK's video controller binder (the SDK is not served here).
package app.ads.ipc;

public abstract class VideoControllerStub extends BaseStub {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }
}
