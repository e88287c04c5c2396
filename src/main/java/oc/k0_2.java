package oc;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Dispatchers: b is the main one. The jobs launched with it set LiveData values and start the
 * billing flow, which only the main thread may do.
 */
public final class k0_2 {
    public static final MainCoroutineDispatcher b = Dispatchers.getMain();

    private k0_2() {
    }
}
