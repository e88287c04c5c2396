package o6;

public final class b1_2 {
    /**
     * c is the only mutable field; a and b are fixed at construction.
     */
    public m0_2 c;
    public final m5.e.b_2 a;
    public final m5.e.a_2 b;

    public b1_2(m5.e.b_2 listener, m5.e.a_2 callback) {
        a = listener;
        b = callback;
    }
}
