// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a transport backend; decorate() decorates an event before it is stored.
package com.google.android.datatransport.runtime.backends;

public interface TransportBackend {
    y4.m_2 decorate(y4.m_2 event);
}
