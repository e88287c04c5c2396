package app.home;

import gc.h_2;

import kotlin.Unit;

/**
 * Works the same as EmptyResultSupplier: a() only returns Unit.INSTANCE.
 */
public final class NullResultSupplier extends h_2 implements fc.a_2 {
    public static final NullResultSupplier instance = new NullResultSupplier();

    public NullResultSupplier() {
        super(0);
    }

    @Override
    public final Object a() {
        return Unit.INSTANCE;
    }
}
