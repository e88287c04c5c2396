package androidx.lifecycle;

/** Observer: h() is onChanged. */
public interface y extends Observer<Object> {
    void h(Object value);

    @Override
    default void onChanged(Object value) {
        h(value);
    }
}
