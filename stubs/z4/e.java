// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the registry of transport backends by name.
package z4;

public interface e {
    m_2 a(String backendName);
}
