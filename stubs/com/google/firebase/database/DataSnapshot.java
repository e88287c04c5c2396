// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the value of a
// path at one moment, read back as plain values or into the app's beans (through Gson); node is
// the indexed node, query the reference.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    public final IndexedNode node;
    public final DatabaseReference query;

    /**
     * Public in this stub; the DataSnapshot constructor in Firebase is package-private, so there
     * only the SDK creates snapshots.
     */
    public DataSnapshot(DatabaseReference reference, IndexedNode node) {
        this.node = node;
        this.query = reference;
    }

    DataSnapshot(DatabaseReference reference, Object node) {
        this(reference, IndexedNode.from(new Node(node)));
    }

    public DataSnapshot child(String path) {
        DatabaseReference childReference = query.child(path);
        return new DataSnapshot(childReference,
                FirebaseDatabase.at(node.node.value, childReference.path.subList(query.path.size(), childReference.path.size())));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (NamedNode child : node) children.add(new DataSnapshot(query.child(child.name.key), child.node.value));
        return children;
    }

    public boolean exists() {
        return node.node.value != null;
    }

    public String getKey() {
        return query.getKey();
    }

    public DatabaseReference getRef() {
        return query;
    }

    public Object getValue() {
        return node.node.getValue();
    }

    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(getValue(), type);
    }

    public <T> T getValue(GenericTypeIndicator<T> type) {
        return CustomClassMapper.convertToType(getValue(), type.type());
    }
}
