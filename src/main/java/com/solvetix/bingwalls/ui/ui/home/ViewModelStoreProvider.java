package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.o0_2;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

/**
 * Returns the view-model store of the owner from the shared lazy. A null store fails the check
 * below.
 */
public final class ViewModelStoreProvider extends h_2 implements a_2 {
    public final d_2 ownerLazy;

    public ViewModelStoreProvider(final d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        final o0_2 store = e.e(this.ownerLazy).z();
        u3.h_2.l(store, "owner.viewModelStore");
        return store;
    }
}
