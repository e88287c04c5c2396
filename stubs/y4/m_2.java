// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): an event; a() gives its builder (f name, e event time, g uptime, c build).
package y4;

public abstract class m_2 {
    public static a_2 a() {
        return new h_2.b_2();
    }

    public abstract static class a_2 {
        public abstract a_2 f(String transportName);

        public abstract a_2 e(long eventMillis);

        public abstract a_2 g(long uptimeMillis);

        public abstract m_2 c();
    }
}
