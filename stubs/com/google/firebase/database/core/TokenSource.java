// Stand-in for the Firebase Realtime Database's token provider (no Firebase here): Listener is told
// each new token.
package com.google.firebase.database.core;

public interface TokenSource {
    interface Listener {
    }
}
