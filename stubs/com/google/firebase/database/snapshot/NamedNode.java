// Stand-in for a Firebase Realtime Database named node (see com.google.firebase.database.FirebaseDatabase):
// a child's key name and node.
package com.google.firebase.database.snapshot;

import snapshot.ChildKey;

public final class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
