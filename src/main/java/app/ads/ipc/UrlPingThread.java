package app.ads.ipc;

/**
 * Thread that hands its stored string to a new UrlPinger once.
 */
public final class UrlPingThread extends Thread {
    public final String s;

    public UrlPingThread(String value) {
        super();
        s = value;
    }

    @Override
    public final void run() {
        new UrlPinger().a(s);
    }
}
