// Stand-in for Firebase Realtime Database's ValueEventListener under its short name (see
// com.google.firebase.database.FirebaseDatabase): a() is onCancelled, b() onDataChange.
package w9;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public interface t_2 extends ValueEventListener {
    void a(b_2 error);

    void b(a_2 snapshot);

    @Override
    default void onCancelled(DatabaseError error) {
        a(error);
    }

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        b(snapshot);
    }
}
