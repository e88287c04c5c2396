// Stand-in for a Play Core asset-pack session (no Play Store here): c.d is the session's state.
package n8;

public final class w0_2 {
    public final a_2 c = new a_2();

    public static final class a_2 {
        public int d;
    }
}
