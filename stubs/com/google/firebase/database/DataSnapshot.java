// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): the value of a
// path at one moment, read back as plain values or into the app's beans (through Gson).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot extends w9.a_2 {
    DataSnapshot(DatabaseReference reference, Object node) {
        super(reference, ja.i_2.g(new ja.n_2(node)));
    }

    public DataSnapshot child(String path) {
        DatabaseReference childReference = b.child(path);
        return new DataSnapshot(childReference,
                FirebaseDatabase.at(a.s.node, childReference.path.subList(b.path.size(), childReference.path.size())));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (ja.m_2 child : a) children.add(new DataSnapshot(b.child(child.a.s), child.b.node));
        return children;
    }

    public boolean exists() {
        return a.s.node != null;
    }

    public String getKey() {
        return b.getKey();
    }

    public DatabaseReference getRef() {
        return b;
    }

    public Object getValue() {
        return a.s.getValue();
    }

    public <T> T getValue(Class<T> type) {
        return fa.a_2.b(getValue(), type);
    }

    public <T> T getValue(GenericTypeIndicator<T> type) {
        return fa.a_2.c(getValue(), type.type());
    }
}
