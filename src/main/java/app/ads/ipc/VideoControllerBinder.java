package app.ads.ipc;

public final class VideoControllerBinder extends p5.h1 {
    /**
     * c is volatile, so a new value is seen by other threads without locking.
     */
    public volatile p5.k1_2 c;
    public final Object b = new Object();
}
