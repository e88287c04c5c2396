package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class SchedulerConfigProvider implements vb.a_2 {
    public final vb.a_2<Clock> clockProvider;

    public SchedulerConfigProvider() {
        TimeModule_EventClockFactory clockProvider = TimeModule_EventClockFactory.InstanceHolder.INSTANCE;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Clock clock = clockProvider.get();
        // One config per priority; the map must end up with an entry for every priority constant.
        HashMap<Priority, f5.e.a_2> map = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        f5.e.a_2.a_3 defaultConfig = f5.e.a_2.a();
        defaultConfig.b(30000L);
        defaultConfig.c();
        map.put(defaultPriority, defaultConfig.a());
        Priority highestPriority = Priority.HIGHEST;
        f5.e.a_2.a_3 highestConfig = f5.e.a_2.a();
        highestConfig.b(1000L);
        highestConfig.c();
        map.put(highestPriority, highestConfig.a());
        Priority veryLowPriority = Priority.VERY_LOW;
        f5.e.a_2.a_3 veryLowConfig = f5.e.a_2.a();
        veryLowConfig.b(86400000L);
        veryLowConfig.c();
        // Only VERY_LOW gets these flags, so it is limited to an unmetered network and an idle
        // device.
        f5.e.b_2[] flags = {f5.e.b_2.NETWORK_UNMETERED, f5.e.b_2.DEVICE_IDLE};
        HashSet hashSet = new HashSet(Arrays.asList(flags));
        Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
        f5.c_2.b_2 veryLowBuilder = (f5.c_2.b_2) veryLowConfig;
        Objects.requireNonNull(unmodifiableSet, "Null flags");
        veryLowBuilder.c = unmodifiableSet;
        map.put(veryLowPriority, veryLowBuilder.a());
        Objects.requireNonNull(clock, "missing required property: clock");
        // Adding a priority constant without a config here makes every call fail.
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new f5.b_2(clock, map);
    }
}
