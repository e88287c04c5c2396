package com.solvetix.bingwalls.ui.ui.settings;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.extras.ViewModelExtras;
import app.functions.Producer;
import app.ktx.LazyUtils;
import app.lazy.LazyValue;
import app.runtime.LambdaBase;

/**
 * Supplies creation extras for the view model, falling back to ViewModelExtras.Empty when the
 * owner offers none.
 */
public final class CreationExtrasProvider extends LambdaBase implements Producer {

    public final LazyValue owner;

    public CreationExtrasProvider(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object produce() {
        ViewModelStoreOwner storeOwner = LazyUtils.ownerOf(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner;
        // Owners that do not implement HasDefaultViewModelProviderFactory have no default extras
        // and fall through to Empty.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            CreationExtras extras = factoryOwner.getDefaultViewModelCreationExtras();
            // A null extras object from the owner is treated the same as having no factory owner.
            if (extras != null) {
                return extras;
            }
        }

        return ViewModelExtras.Empty.INSTANCE;
    }
}
