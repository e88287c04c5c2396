package v6;

import java.util.Arrays;

/** An immutable copy of a byte array. */
public final class nc_2 {
    private final byte[] bytes;

    private nc_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static nc_2 a(byte[] bytes) {
        return new nc_2(bytes == null ? null : bytes.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nc_2 && Arrays.equals(bytes, ((nc_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
