/*
 * Binds a settings screen of six spinners and an opacity slider to a SettingsViewModel. Each
 * spinner pairs an ObservableField holding its option list with one holding its selected index.
 * executeBindings registers for changes on both, fills the spinner from the list with a starting
 * selection read from Prefs, and hands the index field to a selection listener. mDirtyFlags links
 * the steps: bits 1 to 2048 mark each observed field, 4096 a new view model and 8192 a full
 * redraw. onFieldChange sets these bits so that the next pass redoes only the affected spinners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.google.android.material.slider.Slider;

import app.settings.SettingsViewModel;
import app.ui.ImageUtils;
import app.ui.Prefs;
import app.ui.SliderOpacityListener;

import java.util.ArrayList;

public final class WallpaperSettingsBindingImpl extends SettingsBinding {
   /**
    * Maps each layout id that has no binding expression to its slot in the view array built by
    * mapBindings; this table supplies slots 8 to 35, while 0 to 7 hold the root and the bound
    * views.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set; the constructor narrows it to the full-redraw bit 8192 before the
    * first rebind.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.tvLabelRegion, 8);
      sViewsWithIds.put(R.id.vLine1, 9);
      sViewsWithIds.put(R.id.tvLabelChoose, 10);
      sViewsWithIds.put(R.id.vLine2, 11);
      sViewsWithIds.put(R.id.tvShuffleFrequency, 12);
      sViewsWithIds.put(R.id.vLine31, 13);
      sViewsWithIds.put(R.id.tvNotification, 14);
      sViewsWithIds.put(R.id.vLine3, 15);
      sViewsWithIds.put(R.id.tvHistory, 16);
      sViewsWithIds.put(R.id.vLine41, 17);
      sViewsWithIds.put(R.id.tvLogging, 18);
      sViewsWithIds.put(R.id.vLine4, 19);
      sViewsWithIds.put(R.id.clParentNode, 20);
      sViewsWithIds.put(R.id.widgetCustomization, 21);
      sViewsWithIds.put(R.id.clWidgetNode, 22);
      sViewsWithIds.put(R.id.tvWidget, 23);
      sViewsWithIds.put(R.id.llColor, 24);
      sViewsWithIds.put(R.id.tvDefault, 25);
      sViewsWithIds.put(R.id.tvCustomize, 26);
      sViewsWithIds.put(R.id.vColorChooser, 27);
      sViewsWithIds.put(R.id.vLine5, 28);
      sViewsWithIds.put(R.id.tvOpacity, 29);
      sViewsWithIds.put(R.id.vLine6, 30);
      sViewsWithIds.put(R.id.tvWidgetAction, 31);
      sViewsWithIds.put(R.id.llWidgetAction, 32);
      sViewsWithIds.put(R.id.rgWidget, 33);
      sViewsWithIds.put(R.id.rbRandom, 34);
      sViewsWithIds.put(R.id.rbLatest, 35);
   }

   public WallpaperSettingsBindingImpl(DataBindingComponent component, View root) {
      // 36 is the size of the view array: the root at 0, seven bound views at 1 to 7, and the 28
      // ids from the table at 8 to 35.
      this(component, root, mapBindings((DataBindingComponent) component, root, 36, null, sViewsWithIds));
   }

   private WallpaperSettingsBindingImpl(DataBindingComponent component, View root, Object[] views) {
      // The super call picks widgets by slot index, so these indexes must match the table above;
      // for example, slot 22 is clWidgetNode and slots 33 to 35 are rgWidget, rbRandom and
      // rbLatest.
      super(component, root, (ConstraintLayout)views[22], (RadioButton)views[35], (RadioButton)views[34], (RadioGroup)views[33], (Slider)views[7], (AppCompatSpinner)views[3], (AppCompatSpinner)views[5], (AppCompatSpinner)views[6], (AppCompatSpinner)views[4], (AppCompatSpinner)views[1], (AppCompatSpinner)views[2], (TextView)views[26], (TextView)views[25], (View)views[27], (TextView)views[21]);
      ((ConstraintLayout)views[0]).setTag(null);
      // Clearing these tags removes the markers mapBindings used to find the seven bound views,
      // which are now held in fields.
      this.slider.setTag(null);
      this.frequencySpinner.setTag(null);
      this.cachedWallpaperSpinner.setTag(null);
      this.crashLoggingSpinner.setTag(null);
      this.notificationSpinner.setTag(null);
      this.regionSpinner.setTag(null);
      this.wallpaperTypeSpinner.setTag(null);
      // Storing this binding under the dataBinding tag lets the library find it again from the
      // root view.
      root.setTag(R.id.dataBinding, this);
      // Mark every binding as dirty for the first pass
      synchronized(this) {
         this.mDirtyFlags = 8192L;
      }

      this.requestRebind();
   }

   /**
    * Each onChangeModel handler reacts only to field id 0, which ObservableField uses when its
    * whole value is set, and ORs in the one dirty bit for its field; any other id reports no
    * change. Here slot 0, the cached wallpaper option list, maps to bit 1.
    */
   private boolean onChangeModelCachedWallpaperOptions(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelWallpaperTypeIndex(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelCachedWallpaperIndex(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelFrequencyIndex(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelCrashLoggingIndex(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelCrashLoggingOptions(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelNotificationOptions(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelRegionOptions(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelNotificationIndex(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelFrequencyOptions(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelWallpaperTypeOptions(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   private boolean onChangeModelRegionIndex(ObservableField observable, int fieldId) {
      boolean changed;
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Copying and clearing the flags under the lock means a field change during this pass
         // sets new bits and schedules another pass instead of being lost.
         this.mDirtyFlags = 0L;
      }

      // The view model is read once into a local, so a setViewModel call during the pass cannot
      // mix two models; its bit 4096 brings about another pass.
      SettingsViewModel viewModel = this.viewModel;
      // Each options mask adds 0x1000 (new view model) and 0x2000 (full redraw) to its own bit.
      // For example, a change to the crash logging list sets bit 32, and 32 & 0x3020 is non-zero,
      // so only that spinner's list and saved selection are reloaded.
      long crashLoggingOptionsDirty = dirtyFlags & 0x3020L;
      int crashLoggingSelection;
      if (crashLoggingOptionsDirty != 0L) {
         // Selections come from Prefs, not from the view model, and are read only when the
         // matching list is rebuilt; otherwise they stay 0 and are not used.
         crashLoggingSelection = Prefs.instance.getCrashLogging();
      } else {
         crashLoggingSelection = 0;
      }

      long regionOptionsDirty = dirtyFlags & 0x3080L;
      int regionSelection;
      if (regionOptionsDirty != 0L) {
         regionSelection = Prefs.instance.getRegionNumber();
      } else {
         regionSelection = 0;
      }

      long notificationOptionsDirty = dirtyFlags & 0x3040L;
      int notificationSelection;
      if (notificationOptionsDirty != 0L) {
         notificationSelection = Prefs.instance.getNotification();
      } else {
         notificationSelection = 0;
      }

      long cachedWallpaperOptionsDirty = dirtyFlags & 0x3001L;
      // Cached wallpaper and wallpaper type follow the same rule in ternary form: Prefs is read
      // only when their own list bit, 0x1000 or 0x2000 is set.
      int cachedWallpaperSelection = cachedWallpaperOptionsDirty != 0L ? Prefs.instance.getCachedWallpaper() : 0;
      long wallpaperTypeOptionsDirty = dirtyFlags & 0x3400L;
      int wallpaperTypeSelection = wallpaperTypeOptionsDirty != 0L ? Prefs.instance.getWallpaperType() : 0;
      long frequencyOptionsDirty = dirtyFlags & 0x3200L;
      int frequencySelection;
      if (frequencyOptionsDirty != 0L) {
         // The frequency selection is read through Prefs.get with the key_frequency_all string and
         // 1, then unboxed through Number, so a stored value that is not a Number makes the cast
         // throw.
         frequencySelection = ((Number)Prefs.instance.get(BaseApplication.companion.getInstance().getString(R.string.key_frequency_all), 1)).intValue();
      } else {
         frequencySelection = 0;
      }

      ObservableField regionIndex;
      ArrayList wallpaperTypeOptions;
      ObservableField wallpaperTypeIndex;
      ArrayList cachedWallpaperOptions;
      ObservableField cachedWallpaperIndex;
      ObservableField frequencyIndex;
      ArrayList notificationOptions;
      ArrayList regionOptions;
      ArrayList frequencyOptions;
      ObservableField crashLoggingIndex;
      ArrayList crashLoggingOptions;
      ObservableField notificationIndex;
      // 0x3fff covers all twelve field bits plus the view-model and redraw bits; when none is set,
      // every list and index stays null and no registration changes.
      if ((dirtyFlags & 0x3fffL) != 0L) {
         if (cachedWallpaperOptionsDirty != 0L) {
            ObservableField observable;
            if (viewModel != null) {
               observable = viewModel.cachedWallpaperOptions;
            } else {
               observable = null;
            }

            // updateRegistration attaches a change listener to this field under slot 0 and drops
            // the listener on any field that held the slot before; with a null view model it
            // passes null and leaves the slot unobserved.
            this.updateRegistration(0, observable);
            if (observable != null) {
               // The list is the field's current value; a null view model or field gives a null
               // list.
               cachedWallpaperOptions = (ArrayList)observable.get();
            } else {
               cachedWallpaperOptions = null;
            }
         } else {
            cachedWallpaperOptions = null;
         }

         // Index fields are only registered and passed on, never read here; the spinner listener
         // set up below receives the field itself.
         if ((dirtyFlags & 0x3002L) != 0L) {
            if (viewModel != null) {
               wallpaperTypeIndex = viewModel.wallpaperTypeIndex;
            } else {
               wallpaperTypeIndex = null;
            }

            this.updateRegistration(1, wallpaperTypeIndex);
         } else {
            wallpaperTypeIndex = null;
         }

         if ((dirtyFlags & 0x3004L) != 0L) {
            if (viewModel != null) {
               cachedWallpaperIndex = viewModel.cachedWallpaperIndex;
            } else {
               cachedWallpaperIndex = null;
            }

            this.updateRegistration(2, cachedWallpaperIndex);
         } else {
            cachedWallpaperIndex = null;
         }

         if ((dirtyFlags & 0x3008L) != 0L) {
            if (viewModel != null) {
               frequencyIndex = viewModel.frequencyIndex;
            } else {
               frequencyIndex = null;
            }

            this.updateRegistration(3, frequencyIndex);
         } else {
            frequencyIndex = null;
         }

         if ((dirtyFlags & 0x3010L) != 0L) {
            if (viewModel != null) {
               crashLoggingIndex = viewModel.crashLoggingIndex;
            } else {
               crashLoggingIndex = null;
            }

            this.updateRegistration(4, crashLoggingIndex);
         } else {
            crashLoggingIndex = null;
         }

         if (crashLoggingOptionsDirty != 0L) {
            ObservableField observable;
            if (viewModel != null) {
               observable = viewModel.crashLoggingOptions;
            } else {
               observable = null;
            }

            this.updateRegistration(5, observable);
            if (observable != null) {
               crashLoggingOptions = (ArrayList)observable.get();
            } else {
               crashLoggingOptions = null;
            }
         } else {
            crashLoggingOptions = null;
         }

         if (notificationOptionsDirty != 0L) {
            ObservableField observable;
            if (viewModel != null) {
               observable = viewModel.notificationOptions;
            } else {
               observable = null;
            }

            this.updateRegistration(6, observable);
            if (observable != null) {
               notificationOptions = (ArrayList)observable.get();
            } else {
               notificationOptions = null;
            }
         } else {
            notificationOptions = null;
         }

         if (regionOptionsDirty != 0L) {
            ObservableField observable;
            if (viewModel != null) {
               observable = viewModel.regionOptions;
            } else {
               observable = null;
            }

            this.updateRegistration(7, observable);
            if (observable != null) {
               regionOptions = (ArrayList)observable.get();
            } else {
               regionOptions = null;
            }
         } else {
            regionOptions = null;
         }

         if ((dirtyFlags & 0x3100L) != 0L) {
            if (viewModel != null) {
               notificationIndex = viewModel.notificationIndex;
            } else {
               notificationIndex = null;
            }

            this.updateRegistration(8, notificationIndex);
         } else {
            notificationIndex = null;
         }

         if (frequencyOptionsDirty != 0L) {
            ObservableField observable;
            if (viewModel != null) {
               observable = viewModel.frequencyOptions;
            } else {
               observable = null;
            }

            this.updateRegistration(9, observable);
            if (observable != null) {
               frequencyOptions = (ArrayList)observable.get();
            } else {
               frequencyOptions = null;
            }
         } else {
            frequencyOptions = null;
         }

         if (wallpaperTypeOptionsDirty != 0L) {
            ObservableField observable;
            if (viewModel != null) {
               observable = viewModel.wallpaperTypeOptions;
            } else {
               observable = null;
            }

            this.updateRegistration(10, observable);
            if (observable != null) {
               wallpaperTypeOptions = (ArrayList)observable.get();
            } else {
               wallpaperTypeOptions = null;
            }
         } else {
            wallpaperTypeOptions = null;
         }

         if ((dirtyFlags & 0x3800L) != 0L) {
            if (viewModel != null) {
               regionIndex = viewModel.regionIndex;
            } else {
               regionIndex = null;
            }

            this.updateRegistration(11, regionIndex);
         } else {
            regionIndex = null;
         }
      } else {
         // With no dirty bit at all, nothing below runs, because every later check uses a mask
         // contained in 0x3fff.
         frequencyIndex = null;
         frequencyOptions = null;
         cachedWallpaperIndex = null;
         crashLoggingIndex = null;
         notificationIndex = null;
         crashLoggingOptions = null;
         cachedWallpaperOptions = null;
         notificationOptions = null;
         regionIndex = null;
         regionOptions = null;
         wallpaperTypeIndex = null;
         wallpaperTypeOptions = null;
      }

      if ((dirtyFlags & 0x2000L) != 0L) {
         // The slider is set only on a full redraw (8192), not when only the view model changes.
         // For example, a stored 255 shows as 100, and 128 shows as 50, since 128 / 2.55 is about
         // 50.2 and the int cast drops the fraction.
         Slider opacitySlider = this.slider;
         View chooser = this.colorChooser;
         // Opacity is stored as 0..255, the slider shows a percentage
         opacitySlider.setValue((int)(Prefs.instance.getWidgetOpacity() / 2.55F));
         // A new SliderOpacityListener, built around the colour chooser view, is added on each
         // full-redraw pass.
         SliderOpacityListener listener = new SliderOpacityListener(chooser);
         opacitySlider.addOnChangeListener(listener);
      }

      // For each spinner the listener is wired to the index field before the list is installed,
      // and each step runs only when its own field, the view model or a full redraw is dirty.
      if ((dirtyFlags & 0x3008L) != 0L) {
         ImageUtils.setupSpinnerListener(this.frequencySpinner, frequencyIndex);
      }

      if (frequencyOptionsDirty != 0L) {
         // The third argument differs by spinner: empty for frequency, cached wallpaper, crash
         // logging and notification, "Default" for region, and "Both Home and Lock Screen" for
         // wallpaper type.
         ImageUtils.setupSpinner(this.frequencySpinner, frequencyOptions, "", frequencySelection);
      }

      if ((dirtyFlags & 0x3004L) != 0L) {
         ImageUtils.setupSpinnerListener(this.cachedWallpaperSpinner, cachedWallpaperIndex);
      }

      if (cachedWallpaperOptionsDirty != 0L) {
         ImageUtils.setupSpinner(this.cachedWallpaperSpinner, cachedWallpaperOptions, "", cachedWallpaperSelection);
      }

      if ((dirtyFlags & 0x3010L) != 0L) {
         ImageUtils.setupSpinnerListener(this.crashLoggingSpinner, crashLoggingIndex);
      }

      if (crashLoggingOptionsDirty != 0L) {
         ImageUtils.setupSpinner(this.crashLoggingSpinner, crashLoggingOptions, "", crashLoggingSelection);
      }

      if ((dirtyFlags & 0x3100L) != 0L) {
         ImageUtils.setupSpinnerListener(this.notificationSpinner, notificationIndex);
      }

      if (notificationOptionsDirty != 0L) {
         ImageUtils.setupSpinner(this.notificationSpinner, notificationOptions, "", notificationSelection);
      }

      if ((dirtyFlags & 0x3800L) != 0L) {
         ImageUtils.setupSpinnerListener(this.regionSpinner, regionIndex);
      }

      if (regionOptionsDirty != 0L) {
         ImageUtils.setupSpinner(this.regionSpinner, regionOptions, "Default", regionSelection);
      }

      if ((dirtyFlags & 0x3002L) != 0L) {
         ImageUtils.setupSpinnerListener(this.wallpaperTypeSpinner, wallpaperTypeIndex);
      }

      if (wallpaperTypeOptionsDirty != 0L) {
         ImageUtils.setupSpinner(this.wallpaperTypeSpinner, wallpaperTypeOptions, "Both Home and Lock Screen", wallpaperTypeSelection);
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

   /**
    * localFieldId is the slot that executeBindings gave to updateRegistration, so slot n always
    * routes to the handler that sets bit 2 to the power n; slot 5, crash logging options, sets bit
    * 32. Returning true asks the library for a rebind, and unknown slots return false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeModelCachedWallpaperOptions((ObservableField)object, fieldId);
         break;
      case 1:
         changed = this.onChangeModelWallpaperTypeIndex((ObservableField)object, fieldId);
         break;
      case 2:
         changed = this.onChangeModelCachedWallpaperIndex((ObservableField)object, fieldId);
         break;
      case 3:
         changed = this.onChangeModelFrequencyIndex((ObservableField)object, fieldId);
         break;
      case 4:
         changed = this.onChangeModelCrashLoggingIndex((ObservableField)object, fieldId);
         break;
      case 5:
         changed = this.onChangeModelCrashLoggingOptions((ObservableField)object, fieldId);
         break;
      case 6:
         changed = this.onChangeModelNotificationOptions((ObservableField)object, fieldId);
         break;
      case 7:
         changed = this.onChangeModelRegionOptions((ObservableField)object, fieldId);
         break;
      case 8:
         changed = this.onChangeModelNotificationIndex((ObservableField)object, fieldId);
         break;
      case 9:
         changed = this.onChangeModelFrequencyOptions((ObservableField)object, fieldId);
         break;
      case 10:
         changed = this.onChangeModelWallpaperTypeOptions((ObservableField)object, fieldId);
         break;
      case 11:
         changed = this.onChangeModelRegionIndex((ObservableField)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // This replaces the pending bits with 8192 alone, which every mask in executeBindings
         // includes, so one pass rebuilds all six spinners and the slider.
         this.mDirtyFlags = 8192L;
      }

      this.requestRebind();
   }

   /**
    * Variable 2 is the view model.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Only variable id 2 is accepted; other ids return false and leave the view model unchanged.
      if (variableId != 2) {
         return false;
      }

      // The cast throws ClassCastException for a value that is not a SettingsViewModel; null is
      // accepted, and the next pass then unregisters all twelve field slots.
      this.setViewModel((SettingsViewModel) variable);
      return true;
   }

   @Override
   public final void setViewModel(SettingsViewModel viewModel) {
      // The field is swapped before the flag is set, so the rebind this requests reads the new
      // object.
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4096 reloads every field of the new view model but does not reset the slider, which
         // needs 8192.
         this.mDirtyFlags |= 4096L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }
}
