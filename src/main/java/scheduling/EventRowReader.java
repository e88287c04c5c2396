package scheduling;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import g5.v_2;

import java.util.List;

import y4.h_2;
import y4.l_2;
import y4.m_2;
import y4.q_2;

/**
 * a() reads cursor rows into the list passed in, and execute() stores one event and then schedules work
 * for it.
 */
public final class EventRowReader implements SynchronizationGuard.CriticalSection, v_2.a_2 {
    public final Object owner;
    public final Object data;
    public final q_2 transportContext;

    /**
     * Used for execute(): owner is the scheduler and data is the event that the backend decorated.
     */
    public EventRowReader(DefaultScheduler owner, q_2 transportContext, m_2 data) {
        this.owner = owner;
        this.transportContext = transportContext;
        this.data = data;
    }

    /**
     * Used for a(): owner must be a v_2 and data a mutable list that receives the rows.
     */
    public EventRowReader(v_2 owner, List data, q_2 transportContext) {
        this.owner = owner;
        this.data = data;
        this.transportContext = transportContext;
    }

    @Override
    public final Object a(Object obj) {
        v_2 store = (v_2) this.owner;
        List<g5.b_2> events = (List) this.data;
        q_2 transportContext = this.transportContext;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Columns read: 0 id, 1 to 3 builder fields, 4 encoding, 5 inline bytes, 6 optional
            // code, 7 inline flag.
            long id = cursor.getLong(0);
            // A nonzero value in column 7 means the payload bytes sit in column 5.
            boolean inline = cursor.getInt(7) != 0;
            m_2.a_2 builder = m_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inline) {
                String encoding = cursor.getString(4);
                ((h_2.b_2) builder).c = new l_2(encoding == null ? v_2.x : new Encoding(encoding), cursor.getBlob(5));
            } else {
                // payload is stored separately, read it by event id
                String encoding = cursor.getString(4);
                ((h_2.b_2) builder).c = new l_2(encoding == null ? v_2.x : new Encoding(encoding),
                        (byte[]) v_2.Q(store.s().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), m1.f_2.w));
            }
            // Column 6 may be SQL NULL, and the code is set only when a value is present.
            if (!cursor.isNull(6)) {
                int code = cursor.getInt(6);
                ((h_2.b_2) builder).b = Integer.valueOf(code);
            }
            events.add(new g5.b_2(id, transportContext, builder.c()));
        }
        // Results are added to the list, and the return value is always null.
        return null;
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.owner;
        q_2 transportContext = this.transportContext;
        m_2 event = (m_2) this.data;
        g5.d_2 eventStore = defaultScheduler.eventStore;
        // The event is stored before any work is scheduled for it.
        eventStore.y(transportContext, event);
        defaultScheduler.workScheduler.a(transportContext, 1);
        return null;
    }
}
