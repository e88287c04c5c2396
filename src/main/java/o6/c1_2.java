package o6;

public final class c1_2 extends u0_2 {
    /**
     * Holds one callback, fixed at construction.
     */
    public final m5.g_2.a_2 a;

    public c1_2(m5.g_2.a_2 callback) {
        a = callback;
    }
}
