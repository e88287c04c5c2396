package com.solvetix.bingwalls.ui.details;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's q() when the owner is a k_2 and q() is non-null. Otherwise it returns the
 * shared c1.a_2.a_3.b instance.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        p0_2 owner = (p0_2) ownerLazy.getValue();
        c1.a_2 extras = null;
        k_2 defaultsOwner;
        if (owner instanceof k_2) {
            defaultsOwner = (k_2) owner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.q();
        }
        return extras == null ? c1.a_2.a_3.b : extras;
    }
}
