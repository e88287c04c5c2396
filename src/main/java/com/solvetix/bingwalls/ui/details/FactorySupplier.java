package com.solvetix.bingwalls.ui.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

/**
 * Prefers the owner's default factory when the owner is a HasDefaultViewModelProviderFactory
 * and that factory is non-null, so an owner of any other type always gets the fragment's.
 */
public final class FactorySupplier extends h_2 implements a_2 {
    public final Fragment fragment;
    public final d_2 ownerLazy;

    public FactorySupplier(Fragment fragment, d_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        ViewModelStoreOwner owner = e.e(ownerLazy);
        HasDefaultViewModelProviderFactory defaultsOwner;
        // The owner's factory is asked for only when the owner is a
        // HasDefaultViewModelProviderFactory, because the null check short-circuits the assignment
        // below.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }
        ViewModelProvider.Factory factory;
        // Falls back to the fragment's own factory when the owner has none.
        if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
