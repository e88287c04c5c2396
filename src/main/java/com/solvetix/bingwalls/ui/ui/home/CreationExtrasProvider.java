/*
 * Supplies the CreationExtras used when a view model is created, reading them from a lazily
 * resolved ViewModelStoreOwner. In HomeFragment it shares one Lazy with the store and factory
 * providers, so the owner is resolved once and reused by all three.
 */
package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Read through getValue on every invoke, and the first such call triggers the owner lookup.
     */
    public final Lazy ownerLazy;

    public CreationExtrasProvider(final Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    /**
     * Uses the owner's own creation extras when it provides them. Otherwise it returns the default
     * CreationExtras.Empty.INSTANCE, so the result is never null.
     */
    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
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
