package m6;

/** Play services' ObjectWrapper: wraps an object in a binder; u1 is unwrap. */
public final class b_2<T> extends a_2.a_3 {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }

    public static Object u1(a_2 wrapper) {
        return wrapper instanceof b_2 ? ((b_2<?>) wrapper).a : null;
    }
}
