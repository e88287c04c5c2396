package com.solvetix.bingwalls.ui.purchase;

import androidx.lifecycle.ViewModelStoreOwner;

import fc.a_2;

import gc.h_2;

public final class OwnerSupplier extends h_2 implements a_2 {
   public final a_2 supplier;

   public OwnerSupplier(a_2 supplier) {
      super(0);
      this.supplier = supplier;
   }

   @Override
   public final Object a() {
      // Throws ClassCastException if the supplied object is not a ViewModelStoreOwner.
      return (ViewModelStoreOwner) this.supplier.a();
   }
}
