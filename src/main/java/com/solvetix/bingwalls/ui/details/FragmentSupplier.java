package com.solvetix.bingwalls.ui.details;

import androidx.fragment.app.o_2;

import fc.a_2;

import gc.h_2;

/**
 * Returns the fragment it was given at construction, unchanged, on every call.
 */
public final class FragmentSupplier extends h_2 implements a_2 {
    public final o_2 fragment;

    public FragmentSupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return fragment;
    }
}
