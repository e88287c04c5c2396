// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): a node with its index.
package snapshot;

public final class IndexedNode {
    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
