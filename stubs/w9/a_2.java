// Stand-in for Firebase Realtime Database's DataSnapshot under its short name (see
// com.google.firebase.database.FirebaseDatabase): a is the indexed node, b the reference.
package w9;

import com.google.firebase.database.DatabaseReference;

public class a_2 {
    public final ja.i_2 a;
    public final DatabaseReference b;

    public a_2(DatabaseReference reference, ja.i_2 node) {
        this.a = node;
        this.b = reference;
    }
}
