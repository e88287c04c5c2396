// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the callback told how scheduling an event ended (null when it was stored).
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
