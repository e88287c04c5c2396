package androidx.lifecycle;

/** HasDefaultViewModelProviderFactory: p() is the default factory, q() the default creation extras. */
public interface k_2 {
    n0_2.b_2 p();

    c1.a_2 q();
}
