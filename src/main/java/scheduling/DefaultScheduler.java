package scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import f5.p_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

import y4.m_2;
import y4.q_2;
import y4.v_2;

/**
 * schedule returns at once, so the outcome arrives only through the callback.
 */
public final class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after v_2, not after this class.
     */
    public static final Logger logger = Logger.getLogger(v_2.class.getName());
    public final BackendRegistry backendRegistry;
    public final g5.d_2 eventStore;
    public final Executor executor;
    public final SynchronizationGuard synchronizer;
    public final p_2 workScheduler;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, p_2 workScheduler, g5.d_2 eventStore, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(q_2 transportContext, m_2 event, TransportScheduleCallback callback) {
        this.executor.execute(new SchedulingTask(this, transportContext, callback, event));
    }
}
