// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the event's value class and its builder (b code, c payload).
package y4;

public final class h_2 extends m_2 {
    public final String a;
    public final Integer b;
    public final l_2 c;
    public final long d;
    public final long e;

    public h_2(String transportName, Integer code, l_2 payload, long eventMillis, long uptimeMillis) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
    }

    public static final class b_2 extends m_2.a_2 {
        public String a;
        public Integer b;
        public l_2 c;
        public long d;
        public long e;

        @Override
        public m_2.a_2 f(String transportName) {
            this.a = transportName;
            return this;
        }

        @Override
        public m_2.a_2 e(long eventMillis) {
            this.d = eventMillis;
            return this;
        }

        @Override
        public m_2.a_2 g(long uptimeMillis) {
            this.e = uptimeMillis;
            return this;
        }

        @Override
        public m_2 c() {
            return new h_2(a, b, c, d, e);
        }
    }
}
