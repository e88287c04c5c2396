package com.solvetix.bingwalls.ui.purchase;

import androidx.lifecycle.ViewModelStore;

import e8.e;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import wb.d_2;

/**
 * Looks up the view model store from the owner resolved through e.e on every call.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
   public final d_2 owner;

   public ViewModelStoreSupplier(d_2 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      androidx.lifecycle.o0_2 store = e.e(this.owner).z();
      Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
      return store;
   }
}
