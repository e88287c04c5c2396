package app.runtime;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda: the base of compiled Kotlin lambdas, with their arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
