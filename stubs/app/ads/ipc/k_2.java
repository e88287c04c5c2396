// Stand-in for a Mobile Ads SDK internal (no ad server here): a handler that answers a request.
package app.ads.ipc;

public interface k_2 {
    Object c(Object request);
}
