// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): an encoded payload.
package y4;

import com.google.android.datatransport.Encoding;

public final class l_2 {
    public final Encoding a;
    public final byte[] b;

    public l_2(Encoding encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
