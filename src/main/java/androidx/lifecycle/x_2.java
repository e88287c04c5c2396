package androidx.lifecycle;

/** MutableLiveData. */
public class x_2<T> extends MutableLiveData<T> {
}
