// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the event store; y() persists an event.
package g5;

public interface d_2 {
    void y(y4.q_2 transportContext, y4.m_2 event);
}
