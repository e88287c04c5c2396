// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the provider of the uptime clock.
package i5;

import android.os.SystemClock;

public final class c_2 implements vb.a_2<i5.a_2> {
    public static final class a_2 {
        public static final c_2 a = new c_2();
    }

    @Override
    public i5.a_2 get() {
        return SystemClock::elapsedRealtime;
    }
}
