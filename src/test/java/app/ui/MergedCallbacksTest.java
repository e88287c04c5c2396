/*
 * Drives FadeInText, FadeOutRunnable and OptionalAction on a real TextView, advancing the main
 * looper to finish animations, and builds CallbackAdapter with each role number from 0 to 5 around
 * the object that role expects. Each role is checked by its visible effect: a toast, a forwarded
 * token, a topic sync gated on messaging being enabled, rescheduled transport contexts, a stored
 * component, and token responses mapped to a string or an IOException.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.components.Component;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.components.DeferredHolder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import tokens.TokenResult;
import transport.TransportContext;

/** The fade helpers and the merged callback adapter, each role through the form its caller uses. */
@RunWith(RobolectricTestRunner.class)
public class MergedCallbacksTest {
    private static Task<Bundle> bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        // A null key yields a task whose result is a null Bundle, the case with no response at
        // all.
        return Tasks.forResult(key == null ? null : bundle);
    }

    @Test
    public void fadeInShowsTheTextThenRunsTheEndActionAndFadeOutAppliesVisibility() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        activity.setContentView(text);
        // Starts hidden, so the visible state asserted below must come from FadeInText.
        text.setVisibility(View.GONE);
        int[] ended = {0};
        new FadeInText(text, "Hello", 300L, () -> { ended[0]++; return Unit.INSTANCE; }).invoke();
        assertEquals("Hello", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(0, ended[0]);
        // Advancing 400 ms passes the 300 ms fade, so alpha reaches 1 and the end action runs
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, text.getAlpha(), 0f);
        assertEquals(1, ended[0]);

        // The count reaches 2 without advancing the looper, so the fade-out's end action runs
        // within run(); the later GONE call, with no end action, decides the final visibility.
        new FadeOutRunnable(text, View.INVISIBLE, () -> { ended[0]++; return Unit.INSTANCE; }).run();
        new FadeOutRunnable(text, View.GONE, null).run();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(2, ended[0]);
        // A null action must be accepted, and invoking it must not throw.
        new OptionalAction(null).invoke();
    }

    @Test
    public void adapterRolesToastForwardTokenSyncTopicsRescheduleAndResolve() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CallbackAdapter(activity, 0).onSuccess(null);
        assertEquals("Thanks for rating!", ShadowToast.getTextOfLatestToast());

        String[] token = {null};
        new CallbackAdapter((com.google.firebase.database.core.TokenCallback) received -> token[0] = received, 4).onSuccess(new TokenResult("t-1"));
        assertEquals("t-1", token[0]);

        int[] syncs = {0};
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Role 2 runs the sync only while messaging.g.enabled is true: one run before the flag is
        // cleared, none after, so syncs ends at 1; the flag is restored for later users of the
        // same instance.
        new CallbackAdapter(messaging, 2).onSuccess((com.google.firebase.messaging.TopicSync) () -> syncs[0]++);
        messaging.g.enabled = false;
        new CallbackAdapter(messaging, 2).onSuccess((com.google.firebase.messaging.TopicSync) () -> syncs[0]++);
        messaging.g.enabled = true;
        assertEquals(1, syncs[0]);

        List<String> scheduled = new ArrayList<>();
        WorkInitializer initializer = new WorkInitializer(
                () -> Arrays.asList(new TransportContext("a"), new TransportContext("b")),
                (context, attempt) -> scheduled.add(context.backendName + attempt));
        // Role 1 asks the first supplier for every transport context and schedules each with
        // attempt 1, and execute returns null.
        assertNull(new CallbackAdapter(initializer, 1).execute());
        assertEquals(Arrays.asList("a1", "b1"), scheduled);

        DeferredHolder holder = new DeferredHolder();
        Component component = new Component() {};
        new CallbackAdapter(holder, 3).handle(() -> component);
        assertSame(component, holder.current.get());
    }

    @Test
    public void tokenResponseRules() {
        CallbackAdapter adapter = new CallbackAdapter(null, 5);
        // Role 5 needs no target: a registration_id or unregistered value is returned as is, an
        // error value becomes the IOException message except RST, which reads INSTANCE_ID_RESET,
        // and a bundle with neither key, or no bundle, gives SERVICE_NOT_AVAILABLE.
        assertEquals("reg", adapter.then(bundle("registration_id", "reg")));
        assertEquals("gone", adapter.then(bundle("unregistered", "gone")));
        String[][] failures = {{"error", "RST", "INSTANCE_ID_RESET"}, {"error", "TOO_MANY", "TOO_MANY"},
                {"other", "x", "SERVICE_NOT_AVAILABLE"}, {null, null, "SERVICE_NOT_AVAILABLE"}};
        for (String[] failure : failures) {
            try {
                adapter.then(bundle(failure[0], failure[1]));
                // fail() throws an AssertionError, which is not an Exception, so a case that
                // returns normally fails the test instead of being caught below.
                fail();
            } catch (Exception e) {
                assertTrue(e instanceof IOException);
                assertEquals(failure[2], e.getMessage());
            }
        }
    }
}
