/*
 * Abstract holder for the settings screen's views and its SettingsViewModel. It receives every
 * view through the constructor and also keeps the root view under a separate field.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import app.settings.SettingsViewModel;

/**
 * Base for the settings layout: a radio group with two buttons, a slider, six spinners and text
 * views. The count 12 passed to super is the number of observed local fields an implementation
 * must handle in onFieldChange().
 */
public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * Null until an implementation's setViewModel() stores a model.
     */
    public SettingsViewModel viewModel;

    public final ConstraintLayout expandableLayout;

    public final RadioButton latestRadio;

    public final RadioButton randomRadio;

    public final RadioGroup widgetActionGroup;

    public final Slider slider;

    public final AppCompatSpinner frequencySpinner;

    public final AppCompatSpinner cachedWallpaperSpinner;

    public final AppCompatSpinner crashLoggingSpinner;

    public final AppCompatSpinner notificationSpinner;

    public final AppCompatSpinner regionSpinner;

    public final AppCompatSpinner wallpaperTypeSpinner;

    public final TextView customizeText;

    public final TextView defaultText;

    /**
     * Typed as a plain View, so callers need a cast for anything beyond View methods.
     */
    public final View colorChooser;

    public final TextView expandToggle;

    // The root view, under the name the fragment uses.
    public final View root;

    public SettingsBinding(Object _bindingComponent, View _root,
            ConstraintLayout expandableLayout, RadioButton latestRadio, RadioButton randomRadio,
            RadioGroup widgetActionGroup, Slider slider, AppCompatSpinner frequencySpinner,
            AppCompatSpinner cachedWallpaperSpinner, AppCompatSpinner crashLoggingSpinner, AppCompatSpinner notificationSpinner,
            AppCompatSpinner regionSpinner, AppCompatSpinner wallpaperTypeSpinner, TextView customizeText,
            TextView defaultText, View colorChooser, TextView expandToggle) {
        // With 12 observed fields, an implementation's onFieldChange() receives local field ids 0
        // to 11.
        super(_bindingComponent, _root, 12);
        this.expandableLayout = expandableLayout;
        this.latestRadio = latestRadio;
        this.randomRadio = randomRadio;
        this.widgetActionGroup = widgetActionGroup;
        this.slider = slider;
        this.frequencySpinner = frequencySpinner;
        this.cachedWallpaperSpinner = cachedWallpaperSpinner;
        this.crashLoggingSpinner = crashLoggingSpinner;
        this.notificationSpinner = notificationSpinner;
        this.regionSpinner = regionSpinner;
        this.wallpaperTypeSpinner = wallpaperTypeSpinner;
        this.customizeText = customizeText;
        this.defaultText = defaultText;
        this.colorChooser = colorChooser;
        this.expandToggle = expandToggle;
        // The same view the base class receives as its root.
        this.root = _root;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
