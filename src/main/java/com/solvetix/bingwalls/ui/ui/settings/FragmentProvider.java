/*
 * Returns the fragment it was built with, the same instance on every call. SettingsFragment wraps
 * it in StoreOwnerProvider to get the view model store owner.
 */
package com.solvetix.bingwalls.ui.ui.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
