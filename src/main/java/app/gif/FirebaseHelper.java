package app.gif;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.List;

/** Static helpers shared by the network clients and the Firebase callers. */
public final class FirebaseHelper {
    private FirebaseHelper() {
    }

    public static FirebaseDatabase getDatabase() {
        return FirebaseDatabase.getInstance();
    }

    public static DatabaseReference getReference() {
        return getDatabase().getReference();
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return Arrays.asList(items);
    }
}
