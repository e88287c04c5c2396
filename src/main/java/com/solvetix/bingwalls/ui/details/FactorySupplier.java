package com.solvetix.bingwalls.ui.details;

import androidx.fragment.app.o_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.p0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's p() when the owner is a k_2 and p() is non-null, so an owner of any other
 * type always gets the fragment's p().
 */
public final class FactorySupplier extends Lambda implements Function0 {
    public final o_2 fragment;
    public final Lazy ownerLazy;

    public FactorySupplier(o_2 fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        p0_2 owner = (p0_2) ownerLazy.getValue();
        k_2 defaultsOwner;
        // p() is called only when the owner is a k_2, because the null check short-circuits the
        // assignment below.
        if (owner instanceof k_2) {
            defaultsOwner = (k_2) owner;
        } else {
            defaultsOwner = null;
        }
        n0_2.b_2 factory;
        // Falls back to the fragment's own factory when the owner has none.
        if (defaultsOwner == null || (factory = defaultsOwner.p()) == null) {
            factory = fragment.p();
        }
        return factory;
    }
}
