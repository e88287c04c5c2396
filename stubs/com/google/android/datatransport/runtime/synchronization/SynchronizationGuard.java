// Stand-in for the Google datatransport runtime's SynchronizationGuard (not served here):
// runCriticalSection() runs a CriticalSection under the store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection<?> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
