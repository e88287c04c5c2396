// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the scheduler config, its per-priority values
// (their builder's setOneDayMaxAllowedDelay() sets the one-day maximum delay) and their flags.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public abstract class SchedulerConfig {
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }

    public abstract static class ConfigValue {
        public static Builder builder() {
            return new AutoValue_SchedulerConfig_ConfigValue.Builder();
        }

        public abstract static class Builder {
            public abstract Builder setDelta(long delta);

            public abstract Builder setOneDayMaxAllowedDelay();

            public abstract ConfigValue build();
        }
    }
}
