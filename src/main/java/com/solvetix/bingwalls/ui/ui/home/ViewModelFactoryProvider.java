package com.solvetix.bingwalls.ui.ui.home;

import androidx.fragment.app.o_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.p0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final o_2 $this_viewModels;
    public final Lazy $owner$delegate;

    public ViewModelFactoryProvider(final o_2 $this_viewModels, final Lazy $owner$delegate) {
        super(0);
        this.$this_viewModels = $this_viewModels;
        this.$owner$delegate = $owner$delegate;
    }

    /**
     * Prefers the owner's default factory. If the owner is not a k_2 or gives null, the fragment's
     * own p() is used instead. A null from both fails the check below.
     */
    @Override
    public final Object invoke() {
        final p0_2 owner = (p0_2) this.$owner$delegate.getValue();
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
            factory = this.$this_viewModels.p();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
