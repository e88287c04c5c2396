/*
 * Supplies a new JobInfoScheduler built from a context, an event store and a scheduler config,
 * each taken from its own provider. The uptime clock provider is fixed in the constructor rather
 * than passed in.
 */
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new JobInfoScheduler.
 */
public final class SchedulerFactory implements Provider {
    public final Provider<SchedulerConfig> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<Clock> clockProvider;

    public SchedulerFactory(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> configProvider) {
        TimeModule_UptimeClockFactory clockProvider = TimeModule_UptimeClockFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The providers are called in this order: context, store, config, then clock. Any
        // exception one of them throws passes out of get() and stops the rest.
        Context context = this.contextProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        SchedulerConfig config = this.configProvider.get();
        // the clock is fetched but not passed on
        Clock clock = this.clockProvider.get();
        return new JobInfoScheduler(context, eventStore, config);
    }
}
