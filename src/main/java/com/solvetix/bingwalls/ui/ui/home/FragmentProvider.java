package com.solvetix.bingwalls.ui.ui.home;

import androidx.fragment.app.o_2;

import fc.a_2;

import gc.h_2;

/**
 * Supplies the fragment it was built with as the owner, so the view model is scoped to that
 * fragment.
 */
public final class FragmentProvider extends h_2 implements a_2 {
    public final o_2 fragment;

    public FragmentProvider(final o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        return this.fragment;
    }
}
