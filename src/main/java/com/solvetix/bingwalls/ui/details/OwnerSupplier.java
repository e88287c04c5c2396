package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.p0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns what the wrapped supplier returns, cast to p0_2; any other type throws
 * ClassCastException.
 */
public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 supplier;

    public OwnerSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return (p0_2) supplier.invoke();
    }
}
