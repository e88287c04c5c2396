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
    public final m_2 transportContext;
    public final TransportScheduleCallback callback;
    public final q_2 event;

    public SchedulingTask(DefaultScheduler scheduler, q_2 event, TransportScheduleCallback callback, m_2 transportContext) {
        this.scheduler = scheduler;
        this.event = event;
        this.callback = callback;
        this.transportContext = transportContext;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        q_2 event = this.event;
        TransportScheduleCallback callback = this.callback;
        m_2 transportContext = this.transportContext;
        try {
            TransportBackend backend = defaultScheduler.backendRegistry.get(event.b());
            // An unregistered backend name is reported through the callback and is not thrown.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", event.b());
                DefaultScheduler.logger.warning(format);
                callback.onSchedule(new IllegalArgumentException(format));
            } else {
                final m_2 converted = backend.decorate(transportContext);
                // The event is stored with the context as returned by the backend, not the one
                // passed in.
                defaultScheduler.synchronizer.runCriticalSection(new EventRowReader(defaultScheduler, event, converted));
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
