package scheduling;

import v4.h_2;

import y4.m_2;
import y4.q_2;

/**
 * Runs on the executor; the callback gets null after a successful store, otherwise the error.
 */
public final class SchedulingTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final m_2 event;
    public final h_2 callback;
    public final q_2 transportContext;

    public SchedulingTask(DefaultScheduler scheduler, q_2 transportContext, h_2 callback, m_2 event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        DefaultScheduler defaultScheduler = this.scheduler;
        q_2 transportContext = this.transportContext;
        h_2 callback = this.callback;
        m_2 event = this.event;
        try {
            z4.m_2 backend = defaultScheduler.backendRegistry.a(transportContext.b());
            // An unregistered backend name is reported through the callback and is not thrown.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                DefaultScheduler.logger.warning(format);
                callback.c(new IllegalArgumentException(format));
            } else {
                final m_2 decorated = backend.a(event);
                // The event is stored as the backend returned it, not as it was
                // passed in.
                defaultScheduler.synchronizer.g(new EventRowReader(defaultScheduler, transportContext, decorated));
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
