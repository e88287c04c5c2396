/*
 * Keeps a private copy of a byte array, and equals and hashCode compare contents, not identity.
 */
package app.common;

import java.util.Arrays;

/** An immutable copy of a byte array. */
public final class ByteString {
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString a(byte[] bytes) {
        // Cloning on entry keeps later writes to the caller's array out. A null array stays null,
        // and two instances backed by null are equal.
        return new ByteString(bytes == null ? null : bytes.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
