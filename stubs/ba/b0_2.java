// Stand-in for Firebase Realtime Database's one-time read (Query.get()) under its short name (see
// com.google.firebase.database.FirebaseDatabase): completes the task source with the query's value.
package ba;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.Repo;

public final class b0_2 implements Runnable {
    private final Query query;
    private final TaskCompletionSource<Object> source;

    @SuppressWarnings("unchecked")
    public b0_2(Repo repo, Query query, TaskCompletionSource source) {
        this.query = query;
        this.source = source;
    }

    @Override
    public void run() {
        ((DatabaseReference) query).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                source.setResult(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                source.setException(error.toException());
            }
        });
    }
}
