package com.solvetix.bingwalls.ui.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.checks.Checks;
import app.functions.Producer;
import app.ktx.LazyUtils;
import app.lazy.LazyValue;
import app.runtime.LambdaBase;

/**
 * Picks the view model factory: the owner's default factory if it has one, otherwise this
 * fragment's.
 */
public final class FactoryProvider extends LambdaBase implements Producer {

    public final Fragment fragment;
    public final LazyValue owner;

    public FactoryProvider(Fragment fragment, LazyValue owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object produce() {
        ViewModelStoreOwner storeOwner = LazyUtils.ownerOf(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory result;
        // The owner's factory is preferred only when the owner implements
        // HasDefaultViewModelProviderFactory and returns a non-null factory.
        if (factoryOwner != null && (result = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return result;
        } else {
            // Fallback for owners without a usable default factory. Here the owner is this
            // fragment, so both branches reach the same fragment.
            ViewModelProvider.Factory fallback = this.fragment.getDefaultViewModelProviderFactory();
            Checks.checkValue(fallback, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return fallback;
        }
    }
}
