package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.ViewModelStoreOwner;

import fc.a_2;

import gc.h_2;

/**
 * Returns what the wrapped supplier returns, cast to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
public final class OwnerSupplier extends h_2 implements a_2 {
    public final a_2 supplier;

    public OwnerSupplier(a_2 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object a() {
        return (ViewModelStoreOwner) supplier.a();
    }
}
