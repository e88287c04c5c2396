package oc;

import kotlinx.coroutines.GlobalScope;

/** GlobalScope: s is its instance. */
public final class s0_2 {
    public static final GlobalScope s = GlobalScope.INSTANCE;

    private s0_2() {
    }
}
