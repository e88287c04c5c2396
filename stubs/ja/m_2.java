// Stand-in for a Firebase Realtime Database named node (see com.google.firebase.database.FirebaseDatabase):
// a child's key a and node b.
package ja;

public final class m_2 {
    public final c_2 a;
    public final n_2 b;

    public m_2(c_2 key, n_2 node) {
        this.a = key;
        this.b = node;
    }
}
