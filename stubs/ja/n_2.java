// Stand-in for a Firebase Realtime Database node (see com.google.firebase.database.FirebaseDatabase):
// one value of the in-process tree.
package ja;

import com.google.firebase.database.FirebaseDatabase;

public final class n_2 {
    public final Object node;

    public n_2(Object node) {
        this.node = node;
    }

    public Object getValue() {
        return FirebaseDatabase.plain(node);
    }
}
