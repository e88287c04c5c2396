/*
 * Binds an ImagesRoomModel to an image-and-date item. setModel stores the model, sets a dirty bit
 * and requests a rebind; the next executeBindings loads the model's URL into the image and writes
 * its formatted date. Both steps share mDirtyFlags under the object's lock: bit 1 means a new
 * model and bit 2 means redraw everything.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ImageUtils;

public final class DateItemBindingImpl extends AbstractDateItemBinding {
   /**
    * Starts with all bits set; the constructor replaces this with the redraw-all bit 2 before it
    * requests the first rebind.
    */
   public long mDirtyFlags = -1L;

   public DateItemBindingImpl(DataBindingComponent component, View root) {
      this(component, root, mapBindings((DataBindingComponent) component, root, 3, null, null));
   }

   private DateItemBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root, (ImageView)views[1], (TextView)views[2]);
      this.imageView.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.dateText.setTag(null);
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
         // Flags are copied and cleared under the lock, so a setModel call that lands during this
         // pass sets a fresh bit and triggers another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ImagesRoomModel model = this.imageModel;
      // Either bit gives a non-zero mask, so a new model and a full redraw take the same refresh
      // path.
      long modelDirty = dirtyFlags & 3L;
      String url = null;
      String formattedDate = null;
      if (modelDirty != 0L) {
         String timestamp = null;
         if (model != null) {
            url = model.getUrl();
            timestamp = model.getDate();
         }

         DateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
         Calendar calendar = Calendar.getInstance();
         if (timestamp != null) {
            // The date string must hold epoch milliseconds, and a non-numeric value makes
            // Long.parseLong throw NumberFormatException; a null date or a null model leaves the
            // text null.
            calendar.setTimeInMillis(Long.parseLong(timestamp));
            formattedDate = formatter.format(calendar.getTime());
         }
      }

      if (modelDirty != 0L) {
         ImageUtils.loadImage(this.imageView, url);
         TextViewBindingAdapter.setText(this.dateText, formattedDate);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * Variable 1 is the model.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // For any other id the && short-circuits, so false is returned and the model is left
      // unchanged.
      return variableId == 1 && this.setModel(variable);
   }

   @Override
   public final boolean setModel(Object value) {
      this.imageModel = (ImagesRoomModel)value;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
      return true;
   }
}
