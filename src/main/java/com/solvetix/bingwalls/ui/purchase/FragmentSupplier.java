/*
 * Returns the fragment it was built with on every call; PurchaseFragment wraps it in OwnerSupplier
 * so the fragment acts as its own view model owner.
 */
package com.solvetix.bingwalls.ui.purchase;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}
