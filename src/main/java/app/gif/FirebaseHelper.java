package app.gif;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/** Static helpers for the Firebase callers: the database and its root reference. */
public final class FirebaseHelper {
    private FirebaseHelper() {
    }

    public static FirebaseDatabase getDatabase() {
        return FirebaseDatabase.getInstance();
    }

    public static DatabaseReference getReference() {
        return getDatabase().getReference();
    }
}
