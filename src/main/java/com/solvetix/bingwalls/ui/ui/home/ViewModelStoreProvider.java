package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.o0_2;

import e8.e;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import wb.d_2;

/**
 * Returns the view-model store of the owner from the shared lazy. A null store fails the check
 * below.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final d_2 $owner$delegate;

    public ViewModelStoreProvider(final d_2 $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final Object invoke() {
        final o0_2 store = e.e(this.$owner$delegate).z();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
