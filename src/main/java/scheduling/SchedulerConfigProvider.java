package scheduling;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class SchedulerConfigProvider implements vb.a_2 {
    public final vb.a_2<i5.a_2> clockProvider;

    public SchedulerConfigProvider() {
        i5.b_2 clockProvider = i5.b_2.a_2.a;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        i5.a_2 clock = clockProvider.get();
        // One config per priority; the map must end up with an entry for every priority constant.
        HashMap<v4.d_2, f5.e.a_2> map = new HashMap<>();
        v4.d_2 defaultPriority = v4.d_2.DEFAULT;
        f5.e.a_2.a_3 defaultConfig = f5.e.a_2.a();
        defaultConfig.b(30000L);
        defaultConfig.c();
        map.put(defaultPriority, defaultConfig.a());
        v4.d_2 highestPriority = v4.d_2.HIGHEST;
        f5.e.a_2.a_3 highestConfig = f5.e.a_2.a();
        highestConfig.b(1000L);
        highestConfig.c();
        map.put(highestPriority, highestConfig.a());
        v4.d_2 veryLowPriority = v4.d_2.VERY_LOW;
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
        if (map.keySet().size() < v4.d_2.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new f5.b_2(clock, map);
    }
}
