// Stand-in for a Firebase listener registrar (no Firebase here).
package registry;

import dispatch.ExecutorCallback;

public interface ListenerRegistrar {
    void register(ExecutorCallback callback);
}
