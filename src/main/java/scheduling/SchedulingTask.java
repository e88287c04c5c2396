/*
 * Runs on the scheduler's executor and carries out one schedule() call. It looks up the backend
 * named by the context, lets the backend decorate the event, and stores the result under the
 * synchronization guard. The callback gets the outcome: null on success, an
 * IllegalArgumentException when no backend is registered, or the caught exception on failure.
 */
package scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class SchedulingTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final EventInternal event;
    public final TransportScheduleCallback callback;
    public final TransportContext transportContext;

    public SchedulingTask(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback callback, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        TransportContext transportContext = this.transportContext;
        TransportScheduleCallback callback = this.callback;
        EventInternal event = this.event;
        try {
            // An unknown backend name is not thrown; the registry's null result becomes a logged
            // warning and an error passed to the callback.
            TransportBackend backend = defaultScheduler.backendRegistry.get(transportContext.getBackendName());
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                DefaultScheduler.logger.warning(format);
                callback.onSchedule(new IllegalArgumentException(format));
            } else {
                final EventInternal decorated = backend.decorate(event);
                // The event is stored as the backend returned it, not as it was
                // passed in.
                defaultScheduler.synchronizer.runCriticalSection(new EventRowReader(defaultScheduler, transportContext, decorated));
                // Success is reported only after the critical section returns, when the event is
                // already persisted and its work scheduled.
                callback.onSchedule(null);
            }
        } catch (Exception e) {
            // Exceptions from lookup, decoration or storage end up here, so they reach the
            // callback and the log instead of the executor's thread.
            StringBuilder message = new StringBuilder("Error scheduling event ");
            message.append(e.getMessage());
            DefaultScheduler.logger.warning(message.toString());
            callback.onSchedule(e);
        }
    }
}
