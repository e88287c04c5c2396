package androidx.lifecycle;

/** MutableLiveData: j() is setValue(), k() is removeObserver(). */
public class x_2<T> extends MutableLiveData<T> {
    public final void j(T value) {
        setValue(value);
    }

    public final void k(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
