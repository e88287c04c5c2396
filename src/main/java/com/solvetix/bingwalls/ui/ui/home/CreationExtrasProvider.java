package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p0_2;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

public final class CreationExtrasProvider extends h_2 implements a_2 {
    public final d_2 ownerLazy;

    public CreationExtrasProvider(final d_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    /**
     * Uses the owner's own creation extras when it provides them. Otherwise it returns the default
     * c1.a_2.a_3.b, so the result is never null.
     */
    @Override
    public final Object a() {
        final p0_2 owner = e.e(this.ownerLazy);
        c1.a_2 extras;
        if (owner instanceof k_2) {
            extras = ((k_2)owner).q();
        }
        else {
            extras = null;
        }
        c1.a_2 result;
        if (extras == null) {
            result = c1.a_2.a_3.b;
        }
        else {
            result = extras;
        }
        return result;
    }
}
