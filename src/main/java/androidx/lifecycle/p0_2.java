package androidx.lifecycle;

/** ViewModelStoreOwner: z() is its store. */
public interface p0_2 {
    o0_2 z();
}
