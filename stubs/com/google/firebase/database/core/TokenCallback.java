// Stand-in for the Firebase Realtime Database's token listener (no Firebase here).
package com.google.firebase.database.core;

public interface TokenCallback extends TokenSource.Listener {
    void onToken(String token);
}
