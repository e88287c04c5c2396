// Stand-in for Firebase components' Deferred (no Firebase here): DeferredHandler receives the
// provider once it is there.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
