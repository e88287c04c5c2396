package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemBindingImpl extends AbstractImageItemBinding {
   public long mDirtyFlags = -1L;

   public ImageItemBindingImpl(DataBindingComponent component, View root) {
      this(component, root, mapBindings((DataBindingComponent) component, root, 3, null, null));
   }

   private ImageItemBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root, (ImageView)views[1], (TextView)views[2]);
      this.imageView.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.infoText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ImagesRoomModel model = this.imageModel;
      // Either bit selects the refresh path, so a new model and a full redraw run the same code.
      long modelDirty = dirtyFlags & 3L;
      String url = null;
      String info = null;
      if (modelDirty != 0L) {
         String title = null;
         String copyright = null;
         if (model != null) {
            url = model.getUrl();
            copyright = model.getCopyright();
            title = model.getTitle();
         }

         info = Intrinsics.stringPlus(Intrinsics.stringPlus(title, "\n"), copyright);
      }

      if (modelDirty != 0L) {
         ImageUtils.loadImage(this.imageView, url);
         TextViewBindingAdapter.setText(this.infoText, info);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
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
         // This replaces any pending bits instead of adding to them, because bit 2 alone already
         // refreshes everything.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * Variable 1 is the model.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids other than 1 are refused without touching the model.
      return variableId == 1 && this.setModel(variable);
   }

   @Override
   public final boolean setModel(Object value) {
      // A value of any other type makes this cast throw ClassCastException; null is accepted and
      // binds a null URL.
      this.imageModel = (ImagesRoomModel)value;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
      return true;
   }
}
