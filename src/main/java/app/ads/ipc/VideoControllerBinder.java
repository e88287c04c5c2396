/*
 * Subclass of VideoControllerStub that adds a volatile IVideoLifecycleCallbacks field c and a
 * final Object b.
 */
package app.ads.ipc;

public final class VideoControllerBinder extends VideoControllerStub {
    public volatile IVideoLifecycleCallbacks c;
    public final Object b = new Object();
}
