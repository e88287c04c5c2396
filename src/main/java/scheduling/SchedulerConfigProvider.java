/*
 * Builds a new scheduler configuration on each get(): the event clock plus a map that gives each
 * priority a delay delta and a one-day maximum delay. The lowest priority also gets device
 * conditions. The map must cover every Priority value, and get() throws otherwise, so a new
 * Priority constant needs an entry here.
 */
package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

public final class SchedulerConfigProvider implements Provider {
    public final Provider<Clock> clockProvider;

    public SchedulerConfigProvider() {
        TimeModule_EventClockFactory clockProvider = TimeModule_EventClockFactory.InstanceHolder.INSTANCE;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Clock clock = clockProvider.get();
        HashMap<Priority, SchedulerConfig.ConfigValue> map = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        SchedulerConfig.ConfigValue.Builder defaultConfig = SchedulerConfig.ConfigValue.builder();
        // DEFAULT waits 30000 ms, which is 30 seconds, as its delta; HIGHEST below uses 1000 ms,
        // and VERY_LOW uses 86400000 ms, which is 24 hours.
        defaultConfig.setDelta(30000L);
        defaultConfig.setOneDayMaxAllowedDelay();
        map.put(defaultPriority, defaultConfig.build());
        Priority highestPriority = Priority.HIGHEST;
        SchedulerConfig.ConfigValue.Builder highestConfig = SchedulerConfig.ConfigValue.builder();
        highestConfig.setDelta(1000L);
        highestConfig.setOneDayMaxAllowedDelay();
        map.put(highestPriority, highestConfig.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        SchedulerConfig.ConfigValue.Builder veryLowConfig = SchedulerConfig.ConfigValue.builder();
        veryLowConfig.setDelta(86400000L);
        veryLowConfig.setOneDayMaxAllowedDelay();
        // Only VERY_LOW work is limited to an unmetered network and an idle device; the set is
        // made unmodifiable before the config value stores it.
        SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
        HashSet hashSet = new HashSet(Arrays.asList(flags));
        Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
        // The flags are set through the generated builder's field, so this cast needs
        // ConfigValue.builder() to return that generated builder class.
        AutoValue_SchedulerConfig_ConfigValue.Builder veryLowBuilder = (AutoValue_SchedulerConfig_ConfigValue.Builder) veryLowConfig;
        Objects.requireNonNull(unmodifiableSet, "Null flags");
        veryLowBuilder.flags = unmodifiableSet;
        map.put(veryLowPriority, veryLowBuilder.build());
        Objects.requireNonNull(clock, "missing required property: clock");
        // The keys are distinct enum values, so a map size at least equal to the number of
        // constants means every priority is present; with three entries this passes only while
        // Priority has three constants.
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new AutoValue_SchedulerConfig(clock, map);
    }
}
