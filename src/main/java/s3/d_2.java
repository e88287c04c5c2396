package s3;

import com.google.firebase.database.FirebaseDatabase;

/** Merged static helpers: r() is the database instance. */
public final class d_2 {
    private d_2() {
    }

    public static FirebaseDatabase r() {
        return FirebaseDatabase.getInstance();
    }
}
