// Stand-in for Firebase Realtime Database's GenericTypeIndicator (see FirebaseDatabase): a
// subclass names the generic type that a snapshot is read into.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {
    Type type() {
        Class<?> type = getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) type = type.getSuperclass();
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
