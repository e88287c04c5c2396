package com.solvetix.bingwalls.ui.purchase;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

/**
 * Looks up the view model store from the owner resolved through e.e on every call.
 */
public final class ViewModelStoreSupplier extends h_2 implements a_2 {
   public final d_2 owner;

   public ViewModelStoreSupplier(d_2 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object a() {
      androidx.lifecycle.o0_2 store = e.e(this.owner).z();
      u3.h_2.l(store, "owner.viewModelStore");
      return store;
   }
}
