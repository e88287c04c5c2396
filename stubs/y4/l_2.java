// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): an encoded payload.
package y4;

public final class l_2 {
    public final com.google.android.datatransport.Encoding a;
    public final byte[] b;

    public l_2(com.google.android.datatransport.Encoding encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
