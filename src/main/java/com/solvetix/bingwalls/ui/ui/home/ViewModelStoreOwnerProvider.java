package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.p0_2;

import fc.a_2;

import gc.h_2;

public final class ViewModelStoreOwnerProvider extends h_2 implements a_2 {
    public final a_2 ownerProducer;

    /**
     * Wraps an owner producer. Its result is cast when read, so a producer returning another type
     * fails with ClassCastException.
     */
    public ViewModelStoreOwnerProvider(final a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object a() {
        return (p0_2) this.ownerProducer.a();
    }
}
