package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that declare no view fields or variables of their own.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
   public ViewBindingBase(Object component, View root) {
      super(component, root, 0);
   }
}
