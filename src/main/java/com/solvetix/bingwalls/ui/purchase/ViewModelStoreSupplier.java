package com.solvetix.bingwalls.ui.purchase;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.p0_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the view model store from the owner resolved through e.e on every call.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
   public final Lazy owner;

   public ViewModelStoreSupplier(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      androidx.lifecycle.o0_2 store = ((p0_2) this.owner.getValue()).z();
      Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
      return store;
   }
}
