// Stand-in for the Mobile Ads SDK's worker thread factory (the SDK is not served here).
package o6;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class z3_2 implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);
    private final String name;

    public z3_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AdWorker(" + name + ") #" + count.getAndIncrement());
    }
}
