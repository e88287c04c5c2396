/*
 * Accepts events for delivery and hands each one, with its context and callback, to the executor
 * as a SchedulingTask. schedule() returns at once, and the backend lookup, storage and work
 * scheduling run on the executor's thread. The five collaborators are public final fields that
 * SchedulingTask and EventRowReader read directly. The registry finds a backend, the guard wraps
 * storage, the event store persists the event and the work scheduler arranges later work.
 */
package scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

public final class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after TransportRuntime, not after this class.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final Executor executor;
    public final SynchronizationGuard synchronizer;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // The outcome reaches the caller later, through callback, when the task runs, not as a
        // result of this method.
        this.executor.execute(new SchedulingTask(this, transportContext, callback, event));
    }
}
