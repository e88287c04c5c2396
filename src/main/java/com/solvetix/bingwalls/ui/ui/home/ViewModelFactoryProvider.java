package com.solvetix.bingwalls.ui.ui.home;

import androidx.fragment.app.o_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.p0_2;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

public final class ViewModelFactoryProvider extends h_2 implements a_2 {
    public final o_2 fragment;
    public final d_2 ownerLazy;

    public ViewModelFactoryProvider(final o_2 fragment, final d_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Prefers the owner's default factory. If the owner is not a k_2 or gives null, the fragment's
     * own p() is used instead. A null from both fails the check below.
     */
    @Override
    public final Object a() {
        final p0_2 owner = e.e(this.ownerLazy);
        Object factoryOwner;
        if (owner instanceof k_2) {
            factoryOwner = owner;
        }
        else {
            factoryOwner = null;
        }
        n0_2.b_2 factory;
        if (factoryOwner != null) {
            factory = ((k_2)factoryOwner).p();
        }
        else {
            factory = null;
        }
        if (factory == null) {
            factory = this.fragment.p();
        }
        u3.h_2.l(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
