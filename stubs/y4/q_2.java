// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a transport context; b() is its backend name.
package y4;

public interface q_2 {
    String b();
}
