package com.solvetix.bingwalls.ui.purchase;

import androidx.fragment.app.Fragment;

import fc.a_2;

import gc.h_2;

/**
 * Returns the wrapped fragment, which OwnerSupplier uses as the view model store owner.
 */
public final class FragmentSupplier extends h_2 implements a_2 {
   public final Fragment fragment;

   public FragmentSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      return this.fragment;
   }
}
