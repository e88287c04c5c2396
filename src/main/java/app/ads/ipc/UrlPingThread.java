package app.ads.ipc;

/**
 * Thread that hands its URL to a new UrlPinger once.
 */
public final class UrlPingThread extends Thread {
    public final String url;

    public UrlPingThread(String url) {
        super();
        this.url = url;
    }

    @Override
    public final void run() {
        new UrlPinger().ping(url);
    }
}
