package androidx.work;

import java.util.Map;

/** Data (final in the library, so held here): c() is toByteArrayInternal. */
public final class b_2 {
    public final Data a;

    public b_2(Map<String, ?> values) {
        a = new Data(values);
    }

    public static byte[] c(b_2 data) {
        return Data.toByteArrayInternal(data.a);
    }
}
