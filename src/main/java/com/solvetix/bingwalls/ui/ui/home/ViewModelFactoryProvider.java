package com.solvetix.bingwalls.ui.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

public final class ViewModelFactoryProvider extends h_2 implements a_2 {
    public final Fragment $this_viewModels;
    public final d_2 $owner$delegate;

    public ViewModelFactoryProvider(final Fragment $this_viewModels, final d_2 $owner$delegate) {
        super(0);
        this.$this_viewModels = $this_viewModels;
        this.$owner$delegate = $owner$delegate;
    }

    /**
     * Prefers the owner's default factory. If the owner is not a
     * HasDefaultViewModelProviderFactory or gives null, the fragment's own default factory is used
     * instead. A null from both fails the check below.
     */
    @Override
    public final Object a() {
        final ViewModelStoreOwner owner = e.e(this.$owner$delegate);
        Object factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = owner;
        }
        else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = ((HasDefaultViewModelProviderFactory)factoryOwner).getDefaultViewModelProviderFactory();
        }
        else {
            factory = null;
        }
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        u3.h_2.l(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
