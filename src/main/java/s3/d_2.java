package s3;

import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Merged static helpers: r() is the database instance, x() listOf() of one element. */
public final class d_2 {
    private d_2() {
    }

    public static FirebaseDatabase r() {
        return FirebaseDatabase.getInstance();
    }

    public static <T> List<T> x(T element) {
        return CollectionsKt.listOf(element);
    }
}
