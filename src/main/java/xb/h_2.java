package xb;

import java.util.Collection;

/** kotlin.collections: S() is collectionSizeOrDefault. */
public final class h_2 {
    private h_2() {
    }

    public static int S(Iterable<?> iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : fallback;
    }
}
