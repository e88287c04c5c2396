/*
 * Supplies the ViewModelProvider.Factory used to build a view model, taken from a lazily resolved
 * owner with the fragment's own default factory as the fallback. It shares its Lazy owner with the
 * store and extras providers, and each invoke reads that lazy, which resolves the owner on first
 * use.
 */
package com.solvetix.bingwalls.ui.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * Used as the fallback source of the factory. In HomeFragment it is the same fragment the
     * owner lazy resolves to, so both paths give that fragment's default factory.
     */
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(final Fragment fragment, final Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Prefers the owner's default factory. If the owner is not a
     * HasDefaultViewModelProviderFactory or gives null, the fragment's own default factory is used
     * instead. A null from both fails the check below.
     */
    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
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
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
