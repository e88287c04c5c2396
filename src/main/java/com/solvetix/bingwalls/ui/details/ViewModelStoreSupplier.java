package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the owner through ownerLazy on every call and returns the result of z() on it.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        o0_2 store = ((p0_2) ownerLazy.getValue()).z();
        return store;
    }
}
