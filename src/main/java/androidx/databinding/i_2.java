package androidx.databinding;

/** ObservableField under its short name: t is the value, d(value) sets it and tells the observers. */
public class i_2<T> extends ObservableField<T> {
    public T t;

    public i_2() {
    }

    public i_2(T value) {
        super(value);
        t = value;
    }

    @Override
    public T get() {
        return t;
    }

    @Override
    public void set(T value) {
        t = value;
        super.set(value);
    }

    public final void d(T value) {
        set(value);
    }
}
