package com.solvetix.bingwalls.ui.purchase;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import e8.e;

import fc.a_2;

import gc.h_2;

import wb.d_2;

/**
 * Chooses the view model factory for PurchaseFragment's view model.
 */
public final class ViewModelFactorySupplier extends h_2 implements a_2 {
   public final Fragment fragment;
   public final d_2 owner;

   public ViewModelFactorySupplier(Fragment fragment, d_2 owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }

   @Override
   public final Object a() {
      // Prefers the owner's default factory. If the owner is not a
      // HasDefaultViewModelProviderFactory, or its factory is null, the fragment's own default
      // factory is used instead.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) e.e(this.owner);
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
      ViewModelProvider.Factory factory;
      Object result;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            result = factory;
            u3.h_2.l(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return (ViewModelProvider.Factory) result;
         }
      }

      result = this.fragment.getDefaultViewModelProviderFactory();
      u3.h_2.l(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return (ViewModelProvider.Factory) result;
   }
}
