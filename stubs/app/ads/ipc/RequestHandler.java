// Stand-in for a Mobile Ads SDK internal (no ad server here): a handler that answers a request.
package app.ads.ipc;

public interface RequestHandler {
    Object handle(Object request);
}
