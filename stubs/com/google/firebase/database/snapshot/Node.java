// Stand-in for a Firebase Realtime Database node (see com.google.firebase.database.FirebaseDatabase):
// one value of the in-process tree.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.FirebaseDatabase;

public final class Node {
    public final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return FirebaseDatabase.plain(value);
    }
}
