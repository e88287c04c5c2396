/*
 * Holds two shared static executors whose threads are built by AdWorkerThreadFactory, one labelled
 * ClientDefault and one ClientSingle.
 */
package app.ads.ipc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdExecutors {
    /**
     * Keeps two core threads; the SynchronousQueue holds no tasks, so each submit goes to an idle
     * thread or starts a new one, and extra threads end after 10 idle seconds.
     */
    public static final ThreadPoolExecutor a = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS,
            new SynchronousQueue(), new AdWorkerThreadFactory("ClientDefault"));
    /**
     * Runs tasks one at a time in submission order.
     */
    public static final ExecutorService b = Executors.newSingleThreadExecutor(new AdWorkerThreadFactory("ClientSingle"));
}
