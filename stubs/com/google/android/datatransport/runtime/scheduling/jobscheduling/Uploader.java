// Stand-in for the Firebase transport's Uploader (no Firebase here): eventStore is its event store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import transport.TransportContext;

public final class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    public interface EventStore {
        Iterable<?> loadEvents(TransportContext transportContext);
    }
}
