/*
 * Turns a layout resource id plus an inflated view into the matching generated binding object. A
 * static table maps each of the nine layout ids to a small local constant. getDataBinder switches
 * on that constant and checks that the view's tag is the expected "layout/<name>_0" string before
 * constructing the binding. Unknown layouts yield null. Reverse lookups by tag or by id return
 * empty values, and the library's base adapters mapper is listed as a dependency.
 */
package com.solvetix.bingwalls;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ButtonBarImplBinding;
import app.binding.DateItemBindingImpl;
import app.binding.HomeDrawerBinding;
import app.binding.ImageItemBindingImpl;
import app.binding.LoadingListBinding;
import app.binding.PurchaseImplBinding;
import app.binding.SlideshowBindingImpl;
import app.binding.TextGalleryBinding;
import app.binding.WallpaperSettingsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because the table lookup returns 0 for an unmapped layout, and
   * 0 is read as "not ours".
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_FRAGMENTDETAILS = 2;

  private static final int LAYOUT_FRAGMENTGALLERY = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTPURCHASE = 5;

  private static final int LAYOUT_FRAGMENTSETTINGS = 6;

  private static final int LAYOUT_FRAGMENTSLIDESHOW = 7;

  private static final int LAYOUT_RECYCLERHOMEDETAILITEM = 8;

  private static final int LAYOUT_RECYCLERHOMEITEM = 9;

  /**
   * Keys are R.layout ids and values are the constants above; the capacity of 9 matches the nine
   * entries added below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    layoutIds.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_slideshow, LAYOUT_FRAGMENTSLIDESHOW);
    layoutIds.put(R.layout.recycler_home_detail_item, LAYOUT_RECYCLERHOMEDETAILITEM);
    layoutIds.put(R.layout.recycler_home_item, LAYOUT_RECYCLERHOMEITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, an R.layout id not put in the table gives 0, skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated from one of these layouts carries a tag; a missing tag is treated as a
      // hard error rather than an unknown layout.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0", so a layout variant with any other tag is
      // rejected with an IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            // The binding is created for the given component and root view; which class goes with
            // which layout is fixed by this switch.
            return new HomeDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new ButtonBarImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new TextGalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new LoadingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new PurchaseImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new WallpaperSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLIDESHOW: {
          if ("layout/fragment_slideshow_0".equals(tag)) {
            return new SlideshowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slideshow is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERHOMEDETAILITEM: {
          if ("layout/recycler_home_detail_item_0".equals(tag)) {
            return new ImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_home_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERHOMEITEM: {
          if ("layout/recycler_home_item_0".equals(tag)) {
            // The last case; falling out of the switch without a match cannot happen for values
            // from the table, so null is only reached for unmapped layouts.
            return new DateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_home_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty view array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a mapped layout, the first view must have a tag or a RuntimeException is thrown;
    // otherwise every path here returns null.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Views are found by their layout tag alone, so no tag maps back to a layout id here.
   */
  @Override
  public final int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for every id, so no binding-resource id is resolved to a name by this mapper.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the base adapters one, which the framework can also
    // consult.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
