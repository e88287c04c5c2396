package com.solvetix.bingwalls.ui.ui.home;

import androidx.fragment.app.Fragment;

import fc.a_2;

import gc.h_2;

/**
 * Supplies the fragment it was built with as the owner, so the view model is scoped to that
 * fragment.
 */
public final class FragmentProvider extends h_2 implements a_2 {
    public final Fragment $this_viewModels;

    public FragmentProvider(final Fragment $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final Object a() {
        return this.$this_viewModels;
    }
}
