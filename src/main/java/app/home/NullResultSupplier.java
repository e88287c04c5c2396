/*
 * Supplies a shared zero-argument Kotlin function that ShowSettingsClickListener calls once its
 * work is done.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Works the same as EmptyResultSupplier: invoke() only returns Unit.INSTANCE.
 */
public final class NullResultSupplier extends Lambda implements Function0 {
    /**
     * The function keeps no state, so this one object serves every caller.
     */
    public static final NullResultSupplier instance = new NullResultSupplier();

    public NullResultSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
