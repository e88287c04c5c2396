/*
 * Wraps another Function0 and casts its result to ViewModelStoreOwner. A result of the wrong type
 * fails with ClassCastException when invoked. SettingsFragment wraps this provider in LazyKt.lazy.
 */
package com.solvetix.bingwalls.ui.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
