package androidx.lifecycle;

/** ViewModel: c() is onCleared. */
public abstract class l0_2 extends ViewModel {
    public void c() {
    }

    @Override
    protected void onCleared() {
        c();
    }
}
