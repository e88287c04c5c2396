// Stand-in for a Firebase callback run on an executor (no Firebase here).
package dispatch;

import java.util.concurrent.ExecutorService;

import messaging.Dispatcher;

public final class ExecutorCallback {
    public final ExecutorService executor;
    public final Dispatcher.Callback callback;

    public ExecutorCallback(ExecutorService executor, Dispatcher.Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
