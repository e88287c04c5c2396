// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): INSTANCE is the empty node;
// updating a child gives a copy that holds it.
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.firebase.database.core.NodePath;

public final class EmptyNode implements Node {
    public static final EmptyNode INSTANCE = new EmptyNode(new TreeMap<>());
    private final TreeMap<ChildKey, Node> children;

    private EmptyNode(TreeMap<ChildKey, Node> children) {
        this.children = children;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child != null ? child : INSTANCE;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
        if (child == INSTANCE) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        // Gives another EmptyNode that holds the children, or INSTANCE once none are left; the
        // library gives a ChildrenNode for a non-empty result.
        return copy.isEmpty() ? INSTANCE : new EmptyNode(copy);
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public Node getChild(NodePath path) {
        Node node = this;
        for (ChildKey key : path.keys) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            named.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        return named.iterator();
    }
}
