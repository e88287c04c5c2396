// Stand-in for Firebase components' Provider (no Firebase here).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
