// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the callback told how scheduling an event ended (null when it was stored).
package v4;

public interface h_2 {
    void c(Exception error);
}
