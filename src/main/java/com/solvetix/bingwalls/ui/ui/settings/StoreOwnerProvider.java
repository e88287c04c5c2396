package com.solvetix.bingwalls.ui.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import app.functions.Producer;
import app.runtime.LambdaBase;

public final class StoreOwnerProvider extends LambdaBase implements Producer {

    public final Producer provider;

    public StoreOwnerProvider(Producer provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object produce() {
        // A producer that returns something other than a ViewModelStoreOwner fails here with
        // ClassCastException.
        return (ViewModelStoreOwner) this.provider.produce();
    }
}
