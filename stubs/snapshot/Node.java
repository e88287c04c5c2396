// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): a node of the data tree, iterable over
// its children.
package snapshot;

import com.google.firebase.database.core.NodePath;

public interface Node extends Iterable<NamedNode> {
    Node getImmediateChild(ChildKey key);

    Node updateImmediateChild(ChildKey key, Node child);

    boolean isLeafNode();

    Node getChild(NodePath path);
}
