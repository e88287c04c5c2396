// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): a transport backend; a() decorates an event before it is stored.
package z4;

public interface m_2 {
    y4.m_2 a(y4.m_2 event);
}
