package com.solvetix.bingwalls.ui.purchase;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

public final class CreationExtrasSupplier extends h_2 implements a_2 {
   public final d_2 owner;

   public CreationExtrasSupplier(d_2 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object a() {
      // Uses the owner's default creation extras when it offers them. If it has none, or they are
      // null, falls back to the shared default CreationExtras.Empty.INSTANCE.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) e.e(this.owner);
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
