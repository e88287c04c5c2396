// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a transport context; getBackendName() is its backend name.
package com.google.android.datatransport.runtime;

public interface TransportContext {
    String getBackendName();
}
