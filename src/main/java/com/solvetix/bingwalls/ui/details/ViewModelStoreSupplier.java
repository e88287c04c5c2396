package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.o0_2;

import e8.e;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import wb.d_2;

/**
 * Resolves the owner through ownerLazy on every call and returns the result of z() on it.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final d_2 ownerLazy;

    public ViewModelStoreSupplier(d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        o0_2 store = e.e(ownerLazy).z();
        return store;
    }
}
