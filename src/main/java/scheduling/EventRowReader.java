/*
 * The constructor that built an instance decides which of two jobs it does. As a cursor function,
 * apply() turns event rows into PersistedEvent objects; as a critical section, execute() stores
 * one event and asks for work. The fields are typed Object so both uses can share them, and each
 * method casts them back. Calling a method on an instance built by the other constructor fails
 * with a ClassCastException. apply() returns null, so its results reach the caller only through
 * the list passed in.
 */
package scheduling;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PayloadReader;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

/**
 * apply() reads cursor rows into the list passed in, and execute() stores one event and then schedules work
 * for it.
 */
public final class EventRowReader implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function {
    public final Object owner;
    public final Object data;
    public final TransportContext transportContext;

    /**
     * Used for execute(): owner is the scheduler and data is the event that the backend decorated.
     */
    public EventRowReader(DefaultScheduler owner, TransportContext transportContext, EventInternal data) {
        this.owner = owner;
        this.transportContext = transportContext;
        this.data = data;
    }

    /**
     * Used for apply(): owner must be a SQLiteEventStore and data a mutable list that receives the rows.
     */
    public EventRowReader(SQLiteEventStore owner, List data, TransportContext transportContext) {
        this.owner = owner;
        this.data = data;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.owner;
        List<PersistedEvent> events = (List) this.data;
        TransportContext transportContext = this.transportContext;
        Cursor cursor = (Cursor) obj;
        // Columns are read by position: 0 id, 1 transport name, 2 event millis, 3 uptime millis, 4
        // encoding name, 5 inline payload bytes, 6 optional code and 7 inline flag, so the query
        // that built the cursor must select them in that order.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Any non-zero value in column 7 means the payload bytes are in column 5 of this same
            // row.
            boolean inline = cursor.getInt(7) != 0;
            EventInternal.Builder builder = EventInternal.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            // For a row that is not inline, the payload comes from the event_payloads rows with
            // this event id, fetched in sequence_num order and read by PayloadReader.
            if (inline) {
                // A null encoding column is read as the store's protobuf encoding rather than
                // failing.
                String encoding = cursor.getString(4);
                ((AutoValue_EventInternal.Builder) builder).encodedPayload = new EncodedPayload(encoding == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encoding), cursor.getBlob(5));
            } else {
                // payload is stored separately, read it by event id
                String encoding = cursor.getString(4);
                ((AutoValue_EventInternal.Builder) builder).encodedPayload = new EncodedPayload(encoding == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encoding),
                        (byte[]) SQLiteEventStore.tryWithCursor(store.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), PayloadReader.INSTANCE));
            }
            // Column 6 may be NULL; the code is set only when a value is present, so such rows
            // build an event with no code rather than a code of 0.
            if (!cursor.isNull(6)) {
                int code = cursor.getInt(6);
                ((AutoValue_EventInternal.Builder) builder).code = Integer.valueOf(code);
            }
            // Every event gets the transport context given to the constructor, whatever the row
            // holds, so the cursor should hold only rows for that context.
            events.add(new PersistedEvent(id, transportContext, builder.build()));
        }
        return null;
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.owner;
        TransportContext transportContext = this.transportContext;
        EventInternal event = (EventInternal) this.data;
        EventStore eventStore = defaultScheduler.eventStore;
        // The event is persisted before work is scheduled, so the scheduled work can find it in
        // the store; both steps run inside the guard's critical section, as SchedulingTask sets it
        // up.
        eventStore.persist(transportContext, event);
        defaultScheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }
}
