package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

/**
 * Each get() asks every provider again and builds a new f5.d_2.
 */
public final class SchedulerFactory implements vb.a_2 {
    public final vb.a_2<f5.e> configProvider;
    public final vb.a_2<Context> contextProvider;
    public final vb.a_2<g5.d_2> eventStoreProvider;
    public final vb.a_2<Clock> clockProvider;

    public SchedulerFactory(vb.a_2<Context> contextProvider, vb.a_2<g5.d_2> eventStoreProvider, vb.a_2<f5.e> configProvider) {
        // The clock provider is fixed here rather than passed in.
        TimeModule_UptimeClockFactory clockProvider = TimeModule_UptimeClockFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        g5.d_2 eventStore = this.eventStoreProvider.get();
        f5.e config = this.configProvider.get();
        // the clock is fetched but not passed on
        Clock clock = this.clockProvider.get();
        return new f5.d_2(context, eventStore, config);
    }
}
