package gc;

import kotlin.jvm.internal.Lambda;

/** Lambda: the base of compiled Kotlin lambdas, with their arity. */
public abstract class h_2 extends Lambda {
    public h_2(int arity) {
        super(arity);
    }
}
