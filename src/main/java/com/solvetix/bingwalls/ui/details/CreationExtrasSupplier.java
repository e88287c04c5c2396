package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

/**
 * Uses the owner's default creation extras when the owner is a
 * HasDefaultViewModelProviderFactory and they are non-null. Otherwise it returns the shared
 * CreationExtras.Empty.INSTANCE.
 */
public final class CreationExtrasSupplier extends h_2 implements a_2 {
    public final d_2 ownerLazy;

    public CreationExtrasSupplier(d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner = e.e(ownerLazy);
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
