// Stand-in for Firebase Realtime Database's one-time read (Query.get(), which Repo schedules; see
// com.google.firebase.database.FirebaseDatabase): completes the task source with the query's value.
package com.google.firebase.database.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public final class GetValueOperation implements Runnable {
    private final Query query;
    private final TaskCompletionSource<Object> source;

    @SuppressWarnings("unchecked")
    public GetValueOperation(Repo repo, Query query, TaskCompletionSource source) {
        this.query = query;
        this.source = source;
    }

    /**
     * Reads the in-process tree through a one-time listener; the library's get() asks the server
     * first, using the cache only offline.
     */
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
