// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a clock; a() reads it in milliseconds.
package i5;

public interface a_2 {
    long a();
}
