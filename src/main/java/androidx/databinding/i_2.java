package androidx.databinding;

/** ObservableField: t is the value, d() is set(), a() is addOnPropertyChangedCallback(). */
public class i_2<T> extends ObservableField<T> {
    public T t;

    public i_2() {
    }

    public i_2(T value) {
        super(value);
        this.t = value;
    }

    @Override
    public void set(T value) {
        this.t = value;
        super.set(value);
    }

    public final void d(T value) {
        set(value);
    }

    public final void a(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }
}
