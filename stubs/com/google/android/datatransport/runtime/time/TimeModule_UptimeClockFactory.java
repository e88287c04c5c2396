// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the provider of the uptime clock.
package com.google.android.datatransport.runtime.time;

import android.os.SystemClock;

import javax.inject.Provider;

public final class TimeModule_UptimeClockFactory implements Provider<Clock> {
    public static final class InstanceHolder {
        public static final TimeModule_UptimeClockFactory INSTANCE = new TimeModule_UptimeClockFactory();
    }

    @Override
    public Clock get() {
        return SystemClock::elapsedRealtime;
    }
}
