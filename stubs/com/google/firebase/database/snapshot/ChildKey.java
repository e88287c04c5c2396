// Stand-in for a Firebase Realtime Database child key (see com.google.firebase.database.FirebaseDatabase):
// key is the key's text.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }
}
