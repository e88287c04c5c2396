// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path into
// the in-process tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        database.set(path, value);
        // Completes at once; the library's task completes only when the server confirms the write.
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        ValueEventListener once = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                removeEventListener(this);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(error);
            }
        };
        addValueEventListener(once);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(path, listener);
    }

    /** Runs the handler on the current value and stores what it leaves, unless it aborts. */
    public void runTransaction(Transaction.Handler handler) {
        MutableData data;
        Transaction.Result result;
        synchronized (database) {
            data = new MutableData(FirebaseDatabase.plain(database.get(path)));
            // The handler runs once, on the current local value; the library may run it more than
            // once.
            result = handler.doTransaction(data);
            if (result.success) database.set(path, data.value);
        }
        boolean committed = result.success;
        DataSnapshot snapshot = new DataSnapshot(this, database.get(path));
        new Handler(Looper.getMainLooper()).post(() -> handler.onComplete(null, committed, snapshot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).database == database
                && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        // Gives only the path, such as "/a/b"; the library gives the full database URL.
        return "/" + String.join("/", path);
    }
}
