/*
 * Supplies the CreationExtras for building a view model for the owner held in ownerLazy.
 * DetailsFragment passes this supplier the same lazy as the store and factory suppliers, so all
 * three resolve one owner.
 */
package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default creation extras when the owner is a
 * HasDefaultViewModelProviderFactory and they are non-null. Otherwise it returns the shared
 * CreationExtras.Empty.INSTANCE.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Getting the value resolves the owner on the first call and returns the cached owner
        // afterwards; in DetailsFragment that owner is the fragment itself.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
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
