/*
 * Tests three runtime helpers: saving and restoring thread-locals set by coroutine context
 * elements, a generator sequence that runs from a seed to the first null, and an initializer that
 * creates components after their dependencies. The three Initializer classes log into one shared
 * static list, which lets a test see creation order and spot duplicate creation.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import app.startup.AppInitializer;
import app.util.sequence.GeneratorSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import threadcontext.ThreadContextKt;

/** The runtime pieces: thread context save/restore, the generator sequence and the startup initializer. */
@RunWith(RobolectricTestRunner.class)
public class RuntimePiecesTest {
    /**
     * Static, so it keeps its entries between tests; the initializer test clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Depends on First, so First has to be created before Second.
     */
    public static class Second implements Initializer<String> {
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    /**
     * Names itself as its own dependency, a cycle of length one.
     */
    public static class Loop implements Initializer<String> {
        public String create(Context context) {
            return "loop";
        }

        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void threadContextElementsAreSetAndRestored() {
        ThreadLocal<String> region = new ThreadLocal<>();
        ThreadLocal<String> mode = new ThreadLocal<>();
        region.set("de-DE");
        CoroutineContext one = ThreadContextElementKt.asContextElement(region, "en-US");
        // updateThreadContext returns the previous state, and restoreThreadContext needs exactly
        // that value to put the thread-local back to de-DE.
        Object old = ThreadContextKt.updateThreadContext(one, null);
        assertEquals("en-US", region.get());
        ThreadContextKt.restoreThreadContext(one, old);
        assertEquals("de-DE", region.get());

        // With two elements together, one update sets both thread-locals, and one restore returns
        // region to de-DE and mode to null, since mode was never set.
        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(mode, "auto"));
        old = ThreadContextKt.updateThreadContext(two, null);
        assertEquals("en-US" + "auto", region.get() + mode.get());
        ThreadContextKt.restoreThreadContext(two, old);
        assertEquals("de-DE", region.get());
        assertEquals(null, mode.get());

        // A context with no thread elements yields the shared NO_THREAD_ELEMENTS marker.
        assertSame(ThreadContextKt.NO_THREAD_ELEMENTS, ThreadContextKt.updateThreadContext(EmptyCoroutineContext.INSTANCE, null));
    }

    @Test
    public void generatorSequenceRunsFromTheSeedToTheFirstNull() {
        // The seed is 1, and each step adds 1 until the value reaches 3, where the step returns
        // null and ends the sequence, giving 1, 2, 3.
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(() -> 1, n -> n < 3 ? n + 1 : null);
        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(sequence));
        // A null seed gives an empty sequence.
        assertTrue(SequencesKt.toList(new GeneratorSequence<Integer>(() -> null, n -> n)).isEmpty());
    }

    @Test
    public void initializerCreatesDiscoveredComponentsAfterTheirDependencies() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Bundle metadata = new Bundle();
        // Only the entry whose value is "androidx.startup" is taken as a component; First's entry
        // has another value but First is still created, as Second's dependency.
        metadata.putString(Second.class.getName(), "androidx.startup");
        metadata.putString(First.class.getName(), "something else");
        initializer.discoverAndInitialize(metadata);
        assertEquals(Arrays.asList("first", "second"), created);
        // Asking again for an already created component returns its result without calling create,
        // so the log stays at two entries.
        assertEquals("second", initializer.doInitialize(Second.class, new HashSet<>()));
        assertEquals(2, created.size());
    }

    @Test(expected = StartupException.class)
    public void initializerRefusesACycle() {
        // Loop depends on itself, so initializing it throws StartupException.
        new AppInitializer(RuntimeEnvironment.getApplication()).doInitialize(Loop.class, new HashSet<>());
    }
}
