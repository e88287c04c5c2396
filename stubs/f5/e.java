// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the scheduler config, its per-priority values
// (builder: b delta, c the one-day maximum delay, a build) and their flags.
package f5;

public abstract class e {
    public enum b_2 {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }

    public abstract static class a_2 {
        public static a_3 a() {
            return new c_2.b_2();
        }

        public abstract static class a_3 {
            public abstract a_3 b(long delta);

            public abstract a_3 c();

            public abstract a_2 a();
        }
    }
}
