// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the provider of the wall clock.
package com.google.android.datatransport.runtime.time;

import javax.inject.Provider;

public final class TimeModule_EventClockFactory implements Provider<Clock> {
    public static final class InstanceHolder {
        public static final TimeModule_EventClockFactory INSTANCE = new TimeModule_EventClockFactory();
    }

    @Override
    public Clock get() {
        return System::currentTimeMillis;
    }
}
