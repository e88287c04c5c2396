package com.solvetix.bingwalls.ui.details;

import androidx.fragment.app.o_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment it was given at construction, unchanged, on every call.
 */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final o_2 fragment;

    public FragmentSupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
