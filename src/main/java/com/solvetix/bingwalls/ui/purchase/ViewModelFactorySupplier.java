/*
 * Supplies the ViewModelProvider.Factory used when the fragment's view model is first created. The
 * owner comes from the shared Lazy, so it is resolved once and reused, while the fallback factory
 * is read from the stored fragment on each call. In PurchaseFragment the owner and the fragment
 * are the same object, so both paths lead to the fragment's default factory.
 */
package com.solvetix.bingwalls.ui.purchase;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Lazy owner;

   public ViewModelFactorySupplier(Fragment fragment, Lazy owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Prefers the owner's default factory. If the owner is not a
      // HasDefaultViewModelProviderFactory, or its factory is null, the fragment's own default
      // factory is used instead.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((ViewModelStoreOwner) this.owner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
      ViewModelProvider.Factory factory;
      Object result;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            result = factory;
            Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return (ViewModelProvider.Factory) result;
         }
      }

      result = this.fragment.getDefaultViewModelProviderFactory();
      // If the fragment returns a null factory, checkNotNullExpressionValue throws rather than
      // letting null reach the view model provider.
      Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return (ViewModelProvider.Factory) result;
   }
}
