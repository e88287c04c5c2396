// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the provider of the wall clock.
package i5;

public final class b_2 implements vb.a_2<i5.a_2> {
    public static final class a_2 {
        public static final b_2 a = new b_2();
    }

    @Override
    public i5.a_2 get() {
        return System::currentTimeMillis;
    }
}
