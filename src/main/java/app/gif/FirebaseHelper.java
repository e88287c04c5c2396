package app.gif;

import java.util.Arrays;
import java.util.List;

/** Static helpers shared by the network clients and the Firebase callers. */
public final class FirebaseHelper {
    private FirebaseHelper() {
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return Arrays.asList(items);
    }
}
