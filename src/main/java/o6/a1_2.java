package o6;

/**
 * Holds the b1_2 it was built with; this reference never changes.
 */
public final class a1_2 extends r0_2 {
    public final b1_2 a;

    public a1_2(b1_2 holder) {
        super();
        a = holder;
    }
}
