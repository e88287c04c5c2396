// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the name of a payload encoding.
package v4;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
