package scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import y4.m_2;
import y4.q_2;

/**
 * Runs on the executor; the callback gets null after a successful store, otherwise the error.
 */
public final class SchedulingTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final m_2 event;
    public final TransportScheduleCallback callback;
    public final q_2 transportContext;

    public SchedulingTask(DefaultScheduler scheduler, q_2 transportContext, TransportScheduleCallback callback, m_2 event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        q_2 transportContext = this.transportContext;
        TransportScheduleCallback callback = this.callback;
        m_2 event = this.event;
        try {
            TransportBackend backend = defaultScheduler.backendRegistry.get(transportContext.b());
            // An unregistered backend name is reported through the callback and is not thrown.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                DefaultScheduler.logger.warning(format);
                callback.onSchedule(new IllegalArgumentException(format));
            } else {
                final m_2 decorated = backend.decorate(event);
                // The event is stored as the backend returned it, not as it was
                // passed in.
                defaultScheduler.synchronizer.runCriticalSection(new EventRowReader(defaultScheduler, transportContext, decorated));
                callback.onSchedule(null);
            }
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("Error scheduling event ");
            message.append(e.getMessage());
            DefaultScheduler.logger.warning(message.toString());
            callback.onSchedule(e);
        }
    }
}
