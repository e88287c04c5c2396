// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the priority of an event.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
