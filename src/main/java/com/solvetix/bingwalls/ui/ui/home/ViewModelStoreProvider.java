package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.ViewModelStore;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

/**
 * Returns the view-model store of the owner from the shared lazy. A null store fails the check
 * below.
 */
public final class ViewModelStoreProvider extends h_2 implements a_2 {
    public final d_2 $owner$delegate;

    public ViewModelStoreProvider(final d_2 $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final Object a() {
        final ViewModelStore store = e.e(this.$owner$delegate).getViewModelStore();
        u3.h_2.l(store, "owner.viewModelStore");
        return store;
    }
}
