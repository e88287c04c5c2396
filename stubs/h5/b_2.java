// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the guard that runs a critical section (a_2.f)
// under the store's lock.
package h5;

public interface b_2 {
    Object g(a_2 criticalSection);

    interface a_2 {
        Object f();
    }
}
