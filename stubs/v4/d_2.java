// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the priority of an event.
package v4;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
