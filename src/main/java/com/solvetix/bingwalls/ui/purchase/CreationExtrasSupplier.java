package com.solvetix.bingwalls.ui.purchase;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
   public final Lazy owner;

   public CreationExtrasSupplier(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Uses the owner's default creation extras when it offers them. If it has none, or they are
      // null, falls back to the shared default c1.a_2.a_3.b.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
      c1.a_2 extras;
      if (factoryOwner != null) {
         extras = new c1.a_2(factoryOwner.getDefaultViewModelCreationExtras());
      } else {
         extras = null;
      }

      c1.a_2 result = extras;
      if (extras == null) {
         result = c1.a_2.a_3.b;
      }

      return result;
   }
}
