/*
 * Returns the wrapped fragment on every call; DetailsFragment wraps this supplier in OwnerSupplier
 * so that the view-model owner resolves to itself.
 */
package com.solvetix.bingwalls.ui.details;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
