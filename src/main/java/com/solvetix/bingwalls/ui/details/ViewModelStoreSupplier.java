package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.ViewModelStore;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

/**
 * Resolves the owner through ownerLazy on every call and returns its view model store.
 */
public final class ViewModelStoreSupplier extends h_2 implements a_2 {
    public final d_2 ownerLazy;

    public ViewModelStoreSupplier(d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        ViewModelStore store = e.e(ownerLazy).getViewModelStore();
        return store;
    }
}
