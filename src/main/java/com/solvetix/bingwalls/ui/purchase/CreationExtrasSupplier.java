package com.solvetix.bingwalls.ui.purchase;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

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
      // null, falls back to the shared default CreationExtras.Empty.INSTANCE.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((ViewModelStoreOwner) this.owner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
      CreationExtras extras;
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      CreationExtras result = extras;
      if (extras == null) {
         result = CreationExtras.Empty.INSTANCE;
      }

      return result;
   }
}
