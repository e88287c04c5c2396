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
     * Set through setViewModel, which each implementation provides.
     */
    public SettingsViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final RadioGroup radioGroup;

    public final Slider slider;

    public final AppCompatSpinner frequencySpinner;

    public final AppCompatSpinner cachedWallpaperSpinner;

    public final AppCompatSpinner crashLoggingSpinner;

    public final AppCompatSpinner notificationSpinner;

    public final AppCompatSpinner regionSpinner;

    public final AppCompatSpinner wallpaperTypeSpinner;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    public final TextView footerText;

    // The same views under the names the fragment, its listeners and the implementation use: root is
    // the root view, the colour row's three views open the picker, the footer toggles the widget section.
    public final View root;
    public final TextView settingsActionView;
    public final TextView actionView;
    public final View optionView;
    public final View colorChooser;
    public final RadioGroup widgetActionGroup;
    public final RadioButton widgetActionAlternate;
    public final RadioButton widgetActionDefault;
    public final TextView fragmentActionView;
    public final TextView expandToggle;
    public final ConstraintLayout expandableLayout;

    public SettingsBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, RadioButton firstRadio, RadioButton secondRadio,
            RadioGroup radioGroup, Slider slider, AppCompatSpinner frequencySpinner,
            AppCompatSpinner cachedWallpaperSpinner, AppCompatSpinner crashLoggingSpinner, AppCompatSpinner notificationSpinner,
            AppCompatSpinner regionSpinner, AppCompatSpinner wallpaperTypeSpinner, TextView titleText,
            TextView subtitleText, View divider, TextView footerText) {
        super(_bindingComponent, _root, 12);
        this.rootLayout = rootLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.slider = slider;
        this.frequencySpinner = frequencySpinner;
        this.cachedWallpaperSpinner = cachedWallpaperSpinner;
        this.crashLoggingSpinner = crashLoggingSpinner;
        this.notificationSpinner = notificationSpinner;
        this.regionSpinner = regionSpinner;
        this.wallpaperTypeSpinner = wallpaperTypeSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerText = footerText;
        this.root = _root;
        this.settingsActionView = titleText;
        this.actionView = subtitleText;
        this.optionView = divider;
        this.colorChooser = divider;
        this.widgetActionGroup = radioGroup;
        this.widgetActionAlternate = secondRadio;
        this.widgetActionDefault = firstRadio;
        this.fragmentActionView = footerText;
        this.expandToggle = footerText;
        this.expandableLayout = rootLayout;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
