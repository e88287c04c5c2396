// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): an event and its builder.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
    public static Builder builder() {
        return new AutoValue_EventInternal.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setTransportName(String transportName);

        public abstract Builder setEventMillis(long eventMillis);

        public abstract Builder setUptimeMillis(long uptimeMillis);

        public abstract EventInternal build();
    }
}
