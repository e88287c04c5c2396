// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a per-priority config value and its builder (c the flags).
package f5;

import java.util.Collections;
import java.util.Set;

public final class c_2 extends e.a_2 {
    public final long a;
    public final long b;
    public final Set<e.b_2> c;

    public c_2(long delta, long maxAllowedDelay, Set<e.b_2> flags) {
        this.a = delta;
        this.b = maxAllowedDelay;
        this.c = flags;
    }

    public static final class b_2 extends e.a_2.a_3 {
        public long a;
        public long b;
        public Set<e.b_2> c = Collections.emptySet();

        @Override
        public e.a_2.a_3 b(long delta) {
            this.a = delta;
            return this;
        }

        @Override
        public e.a_2.a_3 c() {
            this.b = 86400000L;
            return this;
        }

        @Override
        public e.a_2 a() {
            return new c_2(a, b, c);
        }
    }
}
