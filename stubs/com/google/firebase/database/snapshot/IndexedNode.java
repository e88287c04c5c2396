// Stand-in for a Firebase Realtime Database indexed node (see com.google.firebase.database.FirebaseDatabase):
// the node, iterated as its children in key order.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import snapshot.ChildKey;

public final class IndexedNode implements Iterable<NamedNode> {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> children = new ArrayList<>();
        if (node.value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) node.value).entrySet()) {
                children.add(new NamedNode(new ChildKey(child.getKey()), new Node(child.getValue())));
            }
        }
        return children.iterator();
    }
}
