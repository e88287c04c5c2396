// Stand-in for the Firebase transport's work initializer (no Firebase here): on start it hands
// every context the store still holds events for to the scheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import transport.TransportContext;

public final class WorkInitializer {
    public final Store store;
    public final ContextScheduler scheduler;

    public WorkInitializer(Store store, ContextScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        Iterable<TransportContext> loadActiveContexts();
    }

    public interface ContextScheduler {
        void schedule(TransportContext context, int attempt);
    }
}
