package androidx.lifecycle;

/** ViewModelStore: a is the owner's store. */
public final class o0_2 {
    public final ViewModelStore a;

    public o0_2(ViewModelStore store) {
        this.a = store;
    }
}
