// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): a cached view node and how complete
// it is.
package com.google.firebase.database.core.view;

import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.IndexedNode;

public final class CacheNode {
    public final IndexedNode indexedNode;
    public final boolean fullyInitialized;
    public final boolean filtered;

    public CacheNode(IndexedNode indexedNode, boolean fullyInitialized, boolean filtered) {
        this.indexedNode = indexedNode;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }

    public boolean isCompleteForChild(ChildKey key) {
        return (fullyInitialized && !filtered) || indexedNode.node.getImmediateChild(key) != EmptyNode.INSTANCE;
    }
}
