package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.backends.TransportBackend;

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
    private final y4.q_2 context = () -> "cct";
    private final List<Object> log = new ArrayList<>();

    private DefaultScheduler scheduler(TransportBackend backend) {
        return new DefaultScheduler(Runnable::run, name -> "cct".equals(name) ? backend : null,
                (ctx, attempt) -> log.add("upload " + ctx.b() + " " + attempt), (ctx, event) -> log.add(event),
                section -> section.execute());
    }

    @Test
    public void scheduleStoresTheDecoratedEventThenPlansAnUpload() {
        y4.m_2 event = y4.m_2.a().f("log").c();
        y4.m_2 decorated = y4.m_2.a().f("log decorated").c();
        List<Exception> results = new ArrayList<>();
        scheduler(e -> decorated).schedule(context, event, results::add);
        assertEquals(Arrays.asList(decorated, "upload cct 1"), log);
        assertEquals(Arrays.asList((Exception) null), results);
    }

    @Test
    public void unknownBackendOrFailingBackendReachesTheCallback() {
        List<Exception> results = new ArrayList<>();
        scheduler(e -> e).schedule(() -> "other", y4.m_2.a().c(), results::add);
        scheduler(e -> {
            throw new IllegalStateException("down");
        }).schedule(context, y4.m_2.a().c(), results::add);
        assertTrue(results.get(0) instanceof IllegalArgumentException);
        assertEquals("down", results.get(1).getMessage());
        assertTrue(log.isEmpty());
    }

    @Test
    public void eventRowsAreReadWithInlineAndChunkedPayloads() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT, timestamp_ms INTEGER, uptime_ms INTEGER,"
                + " payload_encoding TEXT, payload BLOB, code INTEGER, inline INTEGER)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER, event_id INTEGER, bytes BLOB)");
        db.execSQL("INSERT INTO events VALUES (1, 'log', 100, 10, NULL, x'0102', 7, 1)");
        db.execSQL("INSERT INTO events VALUES (2, 'log', 200, 20, 'json', NULL, NULL, 0)");
        db.execSQL("INSERT INTO event_payloads VALUES (1, 2, x'0304'), (0, 2, x'0506')");
        g5.v_2 store = new g5.v_2(db);
        List<g5.b_2> events = new ArrayList<>();
        g5.v_2.Q(db.rawQuery("SELECT * FROM events ORDER BY _id", null), new EventRowReader(store, events, context));

        y4.h_2 inline = (y4.h_2) events.get(0).c;
        assertEquals(1, events.get(0).a);
        assertSame(context, events.get(0).b);
        assertEquals(Integer.valueOf(7), inline.b);
        assertSame(g5.v_2.x, inline.c.a);
        assertArrayEquals(new byte[] {1, 2}, inline.c.b);
        y4.h_2 chunked = (y4.h_2) events.get(1).c;
        assertNull(chunked.b);
        assertEquals("json", chunked.c.a.name);
        assertEquals(200, chunked.d);
        assertArrayEquals(new byte[] {5, 6, 3, 4}, chunked.c.b);
    }

    @Test
    public void configCoversEveryPriorityAndLimitsVeryLow() {
        f5.b_2 config = (f5.b_2) new SchedulerConfigProvider().get();
        assertEquals(new HashSet<>(Arrays.asList(Priority.values())), config.b.keySet());
        assertEquals(1000L, ((f5.c_2) config.b.get(Priority.HIGHEST)).a);
        f5.c_2 veryLow = (f5.c_2) config.b.get(Priority.VERY_LOW);
        assertEquals(86400000L, veryLow.a);
        assertEquals(EnumSet.of(f5.e.b_2.NETWORK_UNMETERED, f5.e.b_2.DEVICE_IDLE), veryLow.c);
        assertTrue(((f5.c_2) config.b.get(Priority.DEFAULT)).c.isEmpty());
    }
}
