package oc;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** GlobalScope: s is GlobalScope.INSTANCE. */
public final class s0_2 {
    public static final CoroutineScope s = GlobalScope.INSTANCE;

    private s0_2() {
    }
}
