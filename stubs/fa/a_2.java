// Stand-in for Firebase Realtime Database's class mapper (see com.google.firebase.database.FirebaseDatabase):
// b() reads a plain value into a bean of the given class, through Gson.
package fa;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class a_2 {
    private static final Gson GSON = new Gson();

    public static <T> T b(Object value, Class<T> type) {
        return c(value, type);
    }

    public static <T> T c(Object value, Type type) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
