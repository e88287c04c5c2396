// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the work scheduler that plans an upload for a context.
package f5;

public interface p_2 {
    void a(y4.q_2 transportContext, int attemptNumber);
}
