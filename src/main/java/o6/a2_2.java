package o6;

public final class a2_2 extends a_2 {
    /**
     * Built with no binder, no descriptor and kind 0.
     */
    protected a2_2() {
        super(null, null, 0);
    }
}
