/*
 * Tests the datatransport scheduling pieces: DefaultScheduler decorating an event, storing it and
 * planning an upload, EventRowReader turning rows of the events tables into PersistedEvent
 * objects, and SchedulerConfigProvider's per-priority delays and flags. The scheduler helper wires
 * each dependency to run at once and to record what it does in one shared log, so a test can check
 * both the order of steps and what reaches the callback.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.DefaultScheduler;
import scheduling.EventRowReader;
import scheduling.SchedulerConfigProvider;

/** The datatransport scheduler pieces: storing an event and planning its upload, reading event rows, the config. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    /**
     * The lambda supplies getBackendName, so this context always names the "cct" backend.
     */
    private final TransportContext context = () -> "cct";
    /**
     * Records stored events and upload requests in the order the scheduler makes them.
     */
    private final List<Object> log = new ArrayList<>();

    /**
     * Runnable::run runs scheduling before schedule returns, the registry knows only "cct", the
     * uploader logs "upload <backend> <attempt>", the store logs the event, and the guard runs
     * each section directly.
     */
    private DefaultScheduler scheduler(TransportBackend backend) {
        return new DefaultScheduler(Runnable::run, name -> "cct".equals(name) ? backend : null,
                (ctx, attempt) -> log.add("upload " + ctx.getBackendName() + " " + attempt), (ctx, event) -> log.add(event),
                section -> section.execute());
    }

    @Test
    public void scheduleStoresTheDecoratedEventThenPlansAnUpload() {
        EventInternal event = EventInternal.builder().setTransportName("log").build();
        EventInternal decorated = EventInternal.builder().setTransportName("log decorated").build();
        List<Exception> results = new ArrayList<>();
        // The backend swaps in the decorated event, so the stored event is the decorated one,
        // followed by upload attempt 1.
        scheduler(e -> decorated).schedule(context, event, results::add);
        assertEquals(Arrays.asList(decorated, "upload cct 1"), log);
        // A null in the callback marks success.
        assertEquals(Arrays.asList((Exception) null), results);
    }

    @Test
    public void unknownBackendOrFailingBackendReachesTheCallback() {
        List<Exception> results = new ArrayList<>();
        // "other" is not in the registry, so the callback gets an IllegalArgumentException.
        scheduler(e -> e).schedule(() -> "other", EventInternal.builder().build(), results::add);
        // A backend that throws while decorating passes its exception to the callback, and neither
        // call stores or uploads anything.
        scheduler(e -> {
            throw new IllegalStateException("down");
        }).schedule(context, EventInternal.builder().build(), results::add);
        assertTrue(results.get(0) instanceof IllegalArgumentException);
        assertEquals("down", results.get(1).getMessage());
        assertTrue(log.isEmpty());
    }

    @Test
    public void eventRowsAreReadWithInlineAndChunkedPayloads() {
        // A null path gives an in-memory database that exists only for this test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT, timestamp_ms INTEGER, uptime_ms INTEGER,"
                + " payload_encoding TEXT, payload BLOB, code INTEGER, inline INTEGER)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER, event_id INTEGER, bytes BLOB)");
        // Row 1 keeps its payload in the row (inline 1), has code 7 and a NULL encoding.
        db.execSQL("INSERT INTO events VALUES (1, 'log', 100, 10, NULL, x'0102', 7, 1)");
        // Row 2 has no payload in the row (inline 0), so its bytes come from event_payloads.
        db.execSQL("INSERT INTO events VALUES (2, 'log', 200, 20, 'json', NULL, NULL, 0)");
        // The chunks are inserted out of order; joined by sequence_num, chunk 0 (05 06) comes
        // before chunk 1 (03 04), giving 5, 6, 3, 4.
        db.execSQL("INSERT INTO event_payloads VALUES (1, 2, x'0304'), (0, 2, x'0506')");
        SQLiteEventStore store = new SQLiteEventStore(db);
        List<PersistedEvent> events = new ArrayList<>();
        // tryWithCursor hands the cursor to EventRowReader, which appends one PersistedEvent per
        // row, tagged with the given context.
        SQLiteEventStore.tryWithCursor(db.rawQuery("SELECT * FROM events ORDER BY _id", null), new EventRowReader(store, events, context));

        AutoValue_EventInternal inline = (AutoValue_EventInternal) events.get(0).event;
        assertEquals(1, events.get(0).id);
        assertSame(context, events.get(0).transportContext);
        assertEquals(Integer.valueOf(7), inline.code);
        // A NULL encoding column falls back to PROTOBUF_ENCODING.
        assertSame(SQLiteEventStore.PROTOBUF_ENCODING, inline.encodedPayload.encoding);
        assertArrayEquals(new byte[] {1, 2}, inline.encodedPayload.bytes);
        AutoValue_EventInternal chunked = (AutoValue_EventInternal) events.get(1).event;
        // A NULL code column gives a null code, not 0.
        assertNull(chunked.code);
        assertEquals("json", chunked.encodedPayload.encoding.name);
        assertEquals(200, chunked.eventMillis);
        assertArrayEquals(new byte[] {5, 6, 3, 4}, chunked.encodedPayload.bytes);
    }

    @Test
    public void configCoversEveryPriorityAndLimitsVeryLow() {
        AutoValue_SchedulerConfig config = (AutoValue_SchedulerConfig) new SchedulerConfigProvider().get();
        // Every Priority value has its own entry.
        assertEquals(new HashSet<>(Arrays.asList(Priority.values())), config.values.keySet());
        assertEquals(1000L, ((AutoValue_SchedulerConfig_ConfigValue) config.values.get(Priority.HIGHEST)).delta);
        AutoValue_SchedulerConfig_ConfigValue veryLow = (AutoValue_SchedulerConfig_ConfigValue) config.values.get(Priority.VERY_LOW);
        // 86400000 ms is 24 hours, and VERY_LOW also needs an unmetered network and an idle
        // device.
        assertEquals(86400000L, veryLow.delta);
        assertEquals(EnumSet.of(SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE), veryLow.flags);
        // DEFAULT carries no flags, so it has no network or idle condition.
        assertTrue(((AutoValue_SchedulerConfig_ConfigValue) config.values.get(Priority.DEFAULT)).flags.isEmpty());
    }
}
