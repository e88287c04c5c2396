// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a clock; getTime() reads it in milliseconds.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
