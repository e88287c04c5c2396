/*
 * Holds the views of an item layout that shows an image and a date, plus the ImagesRoomModel they
 * display; subclasses bind that model through setModel. container is the root view cast to
 * ViewGroup, so the root must be one.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solvetix.bingwalls.db.ImagesRoomModel;

public abstract class AbstractDateItemBinding extends ViewDataBinding {
   public final TextView dateText;
   public ImagesRoomModel imageModel;
   public final ImageView imageView;
   public final ViewGroup container;

   public AbstractDateItemBinding(Object component, View root, ImageView imageView, TextView dateText) {
      super(component, root, 0);
      this.imageView = imageView;
      this.dateText = dateText;
      this.container = (ViewGroup) root;
   }

   public abstract boolean setModel(Object model);
}
