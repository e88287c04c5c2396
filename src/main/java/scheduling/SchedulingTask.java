package scheduling;

import v4.h_2;

import y4.m_2;
import y4.q_2;

/**
 * Runs on the executor; the callback gets null after a successful store, otherwise the error.
 */
public final class SchedulingTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final m_2 transportContext;
    public final h_2 callback;
    public final q_2 event;

    public SchedulingTask(DefaultScheduler scheduler, q_2 event, h_2 callback, m_2 transportContext) {
        this.scheduler = scheduler;
        this.event = event;
        this.callback = callback;
        this.transportContext = transportContext;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        q_2 event = this.event;
        h_2 callback = this.callback;
        m_2 transportContext = this.transportContext;
        try {
            z4.m_2 backend = defaultScheduler.backendRegistry.a(event.b());
            // An unregistered backend name is reported through the callback and is not thrown.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", event.b());
                DefaultScheduler.logger.warning(format);
                callback.c(new IllegalArgumentException(format));
            } else {
                final m_2 converted = backend.a(transportContext);
                // The event is stored with the context as returned by the backend, not the one
                // passed in.
                defaultScheduler.synchronizer.runCriticalSection(new EventRowReader(defaultScheduler, event, converted));
                callback.c(null);
            }
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("Error scheduling event ");
            message.append(e.getMessage());
            DefaultScheduler.logger.warning(message.toString());
            callback.c(e);
        }
    }
}
