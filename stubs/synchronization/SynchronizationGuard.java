// Stand-in for the Firebase transport's SynchronizationGuard (no Firebase here).
package synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
