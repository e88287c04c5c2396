// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the client health metrics store; b()
// loads and resets its metrics.
package g5;

public interface c_2 {
    Object b();
}
