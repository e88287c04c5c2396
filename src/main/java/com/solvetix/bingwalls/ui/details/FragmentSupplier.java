package com.solvetix.bingwalls.ui.details;

import androidx.fragment.app.Fragment;

import fc.a_2;

import gc.h_2;

/**
 * Returns the fragment it was given at construction, unchanged, on every call.
 */
public final class FragmentSupplier extends h_2 implements a_2 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return fragment;
    }
}
