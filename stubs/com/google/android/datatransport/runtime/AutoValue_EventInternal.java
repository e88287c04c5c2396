// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the event's value class and its builder.
package com.google.android.datatransport.runtime;

public final class AutoValue_EventInternal extends EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;

    public AutoValue_EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
    }

    public static final class Builder extends EventInternal.Builder {
        public String transportName;
        public Integer code;
        public EncodedPayload encodedPayload;
        public long eventMillis;
        public long uptimeMillis;

        @Override
        public EventInternal.Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public EventInternal.Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public EventInternal.Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        /**
         * This stub builds with nulls and zeros for unset properties; AutoValue's generated
         * build() throws IllegalStateException when a required property such as the transport name
         * is missing.
         */
        @Override
        public EventInternal build() {
            return new AutoValue_EventInternal(transportName, code, encodedPayload, eventMillis, uptimeMillis);
        }
    }
}
