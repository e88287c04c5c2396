package app.home;

import gc.h_2;

import wb.j_2;

/**
 * Works the same as EmptyResultSupplier: a() only returns j_2.a.
 */
public final class NullResultSupplier extends h_2 implements fc.a_2 {
    public static final NullResultSupplier instance = new NullResultSupplier();

    public NullResultSupplier() {
        super(0);
    }

    @Override
    public final Object a() {
        return j_2.a;
    }
}
