package com.solvetix.bingwalls.ui.ui.home;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public CreationExtrasProvider(final Lazy $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    /**
     * Uses the owner's own creation extras when it provides them. Otherwise it returns the default
     * c1.a_2.a_3.b, so the result is never null.
     */
    @Override
    public final Object invoke() {
        final p0_2 owner = (p0_2) this.$owner$delegate.getValue();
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
