package v6;

/** A named marker object (kotlinx.coroutines' internal Symbol); b tells which use it has. */
public final class b3_2 {
    public final String a;
    public final int b;

    public b3_2(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
