// Stand-in for a Mobile Ads SDK internal (no ad server here): a request holding its payload.
package app.ads.ipc;

public final class Request {
    public Object payload;
}
