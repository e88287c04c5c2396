/*
 * Holds the image view and info text of an item layout, together with the ImagesRoomModel they
 * show; subclasses supply setModel, which takes an untyped object and returns whether it was
 * accepted.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solvetix.bingwalls.db.ImagesRoomModel;

public abstract class AbstractImageItemBinding extends ViewDataBinding {
   public ImagesRoomModel imageModel;
   public final ImageView imageView;
   public final TextView infoText;

   public AbstractImageItemBinding(Object component, View root, ImageView imageView, TextView infoText) {
      super(component, root, 0);
      this.imageView = imageView;
      this.infoText = infoText;
   }

   public abstract boolean setModel(Object model);
}
