// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): a path of child keys.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snapshot.ChildKey;

public final class NodePath {
    public final List<ChildKey> keys;

    public NodePath(ChildKey key) {
        this(Collections.singletonList(key));
    }

    private NodePath(List<ChildKey> keys) {
        this.keys = keys;
    }

    public NodePath join(NodePath other) {
        List<ChildKey> joined = new ArrayList<>(keys);
        joined.addAll(other.keys);
        return new NodePath(joined);
    }

    public NodePath child(ChildKey key) {
        return join(new NodePath(key));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodePath && keys.equals(((NodePath) other).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }
}
