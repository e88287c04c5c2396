// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a provider of one value.
package vb;

public interface a_2<T> {
    T get();
}
