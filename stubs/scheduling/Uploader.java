// Stand-in for the Firebase transport's Uploader (no Firebase here): eventStore is its event store.
package scheduling;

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
