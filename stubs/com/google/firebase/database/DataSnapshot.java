// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the value of a
// path at one moment, read back as plain values or into the app's beans (through Gson); node is
// the indexed node, query the reference.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    public final ja.i_2 node;
    public final DatabaseReference query;

    public DataSnapshot(DatabaseReference reference, ja.i_2 node) {
        this.node = node;
        this.query = reference;
    }

    DataSnapshot(DatabaseReference reference, Object node) {
        this(reference, ja.i_2.g(new ja.n_2(node)));
    }

    public DataSnapshot child(String path) {
        DatabaseReference childReference = query.child(path);
        return new DataSnapshot(childReference,
                FirebaseDatabase.at(node.s.node, childReference.path.subList(query.path.size(), childReference.path.size())));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (ja.m_2 child : node) children.add(new DataSnapshot(query.child(child.a.s), child.b.node));
        return children;
    }

    public boolean exists() {
        return node.s.node != null;
    }

    public String getKey() {
        return query.getKey();
    }

    public DatabaseReference getRef() {
        return query;
    }

    public Object getValue() {
        return node.s.getValue();
    }

    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(getValue(), type);
    }

    public <T> T getValue(GenericTypeIndicator<T> type) {
        return CustomClassMapper.convertToType(getValue(), type.type());
    }
}
