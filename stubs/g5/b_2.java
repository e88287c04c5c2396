// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): an event read back from the store with its row id.
package g5;

public final class b_2 {
    public final long a;
    public final y4.q_2 b;
    public final y4.m_2 c;

    public b_2(long id, y4.q_2 transportContext, y4.m_2 event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
