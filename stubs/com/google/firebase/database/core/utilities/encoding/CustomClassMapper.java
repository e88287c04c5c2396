// Stand-in for Firebase Realtime Database's class mapper (see com.google.firebase.database.FirebaseDatabase):
// convertToCustomClass() reads a plain value into a bean of the given class, through Gson.
package com.google.firebase.database.core.utilities.encoding;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class CustomClassMapper {
    private static final Gson GSON = new Gson();

    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        return convertToType(value, type);
    }

    public static <T> T convertToType(Object value, Type type) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
