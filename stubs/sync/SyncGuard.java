// Stand-in for the Firebase transport's SynchronizationGuard as the merged callbacks name it (no
// Firebase here): a Section runs under the guard.
package sync;

public interface SyncGuard {
    interface Section {
        Object flushPending();
    }
}
