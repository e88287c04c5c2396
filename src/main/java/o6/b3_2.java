package o6;

public abstract class b3_2 extends b_2 implements c3_2 {
    /**
     * Base with a null descriptor; a is always 0.
     */
    public static final int a;

    static {
        a = 0;
    }

    protected b3_2() {
        super(null);
    }
}
