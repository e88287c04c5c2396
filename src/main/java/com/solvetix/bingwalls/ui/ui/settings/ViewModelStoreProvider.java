package com.solvetix.bingwalls.ui.ui.settings;

import androidx.lifecycle.ViewModelStore;

import app.checks.Checks;
import app.functions.Producer;
import app.ktx.LazyUtils;
import app.lazy.LazyValue;
import app.runtime.LambdaBase;

/**
 * Supplies the owner's ViewModelStore, so the view model lives exactly as long as that owner.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Producer {

    public final LazyValue owner;

    public ViewModelStoreProvider(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object produce() {
        // Resolving the lazy owner here defers the owner lookup until the view model is first
        // requested.
        ViewModelStore store = LazyUtils.ownerOf(owner).getViewModelStore();
        Checks.checkValue(store, "owner.viewModelStore");
        return store;
    }
}
