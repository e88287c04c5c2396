// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): a child with its key.
package snapshot;

public final class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
