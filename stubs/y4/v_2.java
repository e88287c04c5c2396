// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the transport runtime (its name names the scheduler's logger).
package y4;

public final class v_2 {
}
