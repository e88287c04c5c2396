/*
 * Calls the wrapped supplier and casts its result to ViewModelStoreOwner, so a supplier returning
 * a non-owner fails with ClassCastException when the owner is first read.
 */
package com.solvetix.bingwalls.ui.purchase;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
   public final Function0 supplier;

   public OwnerSupplier(Function0 supplier) {
      super(0);
      this.supplier = supplier;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner) this.supplier.invoke();
   }
}
