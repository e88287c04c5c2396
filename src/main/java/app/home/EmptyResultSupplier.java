/*
 * A zero-argument Kotlin function whose invoke always returns Unit; its shared instance serves as
 * a do-nothing callback for dialog listeners.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyResultSupplier extends Lambda implements Function0 {
    public static final EmptyResultSupplier instance = new EmptyResultSupplier();

    public EmptyResultSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
