// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a per-priority config value and its builder.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Collections;
import java.util.Set;

public final class AutoValue_SchedulerConfig_ConfigValue extends SchedulerConfig.ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulerConfig.Flag> flags;

    public AutoValue_SchedulerConfig_ConfigValue(long delta, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public static final class Builder extends SchedulerConfig.ConfigValue.Builder {
        public long delta;
        public long maxAllowedDelay;
        public Set<SchedulerConfig.Flag> flags = Collections.emptySet();

        @Override
        public SchedulerConfig.ConfigValue.Builder setDelta(long delta) {
            this.delta = delta;
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue.Builder setOneDayMaxAllowedDelay() {
            this.maxAllowedDelay = 86400000L;
            return this;
        }

        @Override
        public SchedulerConfig.ConfigValue build() {
            return new AutoValue_SchedulerConfig_ConfigValue(delta, maxAllowedDelay, flags);
        }
    }
}
