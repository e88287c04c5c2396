/*
 * Binds a layout that has no variables: the only view with an id is text_slideshow, and
 * executeBindings just clears the dirty flag, so a rebind changes nothing on screen. Bit 1 is the
 * only flag, and it is set at construction and by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;

import com.solvetix.bingwalls.R;

public final class SlideshowBindingImpl extends BaseViewBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // mapBindings fills 2 slots: index 0 is the root ConstraintLayout and index 1 is this view.
      viewsWithIds.put(R.id.text_slideshow, 1);
   }

   public SlideshowBindingImpl(DataBindingComponent component, View root) {
      this(component, root, mapBindings((DataBindingComponent) component, root, 2, null, sViewsWithIds));
   }

   private SlideshowBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root);
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True only between construction or invalidateAll and the next executeBindings.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every variable id is refused, because this binding holds no variables.
      return false;
   }
}
