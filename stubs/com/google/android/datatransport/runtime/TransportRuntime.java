// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the transport runtime (its name names the scheduler's logger).
package com.google.android.datatransport.runtime;

public final class TransportRuntime {
}
