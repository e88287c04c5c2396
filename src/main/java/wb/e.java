package wb;

/** Pair: a is the first value, b the second. */
public final class e {
    public final Object a;
    public final Object b;

    public e(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
