package app.home;

import gc.h_2;

import kotlin.Unit;

/**
 * Holds no state, so one shared instance serves every listener.
 */
public final class EmptyResultSupplier extends h_2 implements fc.a_2 {
    public static final EmptyResultSupplier instance = new EmptyResultSupplier();

    public EmptyResultSupplier() {
        super(0);
    }

    @Override
    public final Object a() {
        return Unit.INSTANCE;
    }
}
