package androidx.lifecycle;

/** MutableLiveData: j() is setValue(), d() getValue(), f() observe(), k() is removeObserver(). */
public class x_2<T> extends MutableLiveData<T> {
    public x_2() {
    }

    public x_2(T value) {
        super(value);
    }

    public final void j(T value) {
        setValue(value);
    }

    public final T d() {
        return getValue();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void f(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public final void k(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
