package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

public final class CreationExtrasProvider extends h_2 implements a_2 {
    public final d_2 $owner$delegate;

    public CreationExtrasProvider(final d_2 $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    /**
     * Uses the owner's own creation extras when it provides them. Otherwise it returns the default
     * CreationExtras.Empty.INSTANCE, so the result is never null.
     */
    @Override
    public final Object a() {
        final ViewModelStoreOwner owner = e.e(this.$owner$delegate);
        CreationExtras extras;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
        }
        else {
            extras = null;
        }
        CreationExtras result;
        if (extras == null) {
            result = CreationExtras.Empty.INSTANCE;
        }
        else {
            result = extras;
        }
        return result;
    }
}
