// Stand-in for a Mobile Ads SDK internal (no ad server here): a task that yields one value.
package app.ads.ipc;

public interface ValueTask {
    Object call();
}
