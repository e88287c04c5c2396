/*
 * Chooses the ViewModelProvider.Factory for the settings view model. It resolves the same lazy
 * store owner as the other providers and uses that owner's default factory when it is not null.
 * Otherwise it returns the fragment's own default factory, after a Kotlin null check.
 */
package com.solvetix.bingwalls.ui.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy owner;

    public FactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory result;
        // The assignment inside the condition runs only when factoryOwner is not null. A null
        // owner and a null factory therefore both fall through to the else branch.
        if (factoryOwner != null && (result = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return result;
        } else {
            ViewModelProvider.Factory fallback = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(fallback, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return fallback;
        }
    }
}
