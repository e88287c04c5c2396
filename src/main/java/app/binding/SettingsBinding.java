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
 * must handle in k().
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public static final int DEFAULT;

    /**
     * Set through setViewModel, which each implementation provides.
     */
    public SettingsViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final RadioGroup radioGroup;

    public final Slider slider;

    public final AppCompatSpinner spinnerOne;

    public final AppCompatSpinner spinnerTwo;

    public final AppCompatSpinner spinnerThree;

    public final AppCompatSpinner spinnerFour;

    public final AppCompatSpinner spinnerFive;

    public final AppCompatSpinner spinnerSix;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    public final TextView footerText;

    static {
        DEFAULT = 0;
    }

    public SettingsBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, RadioButton firstRadio, RadioButton secondRadio,
            RadioGroup radioGroup, Slider slider, AppCompatSpinner spinnerOne,
            AppCompatSpinner spinnerTwo, AppCompatSpinner spinnerThree, AppCompatSpinner spinnerFour,
            AppCompatSpinner spinnerFive, AppCompatSpinner spinnerSix, TextView titleText,
            TextView subtitleText, View divider, TextView footerText) {
        super(_bindingComponent, _root, 12);
        this.rootLayout = rootLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.slider = slider;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.spinnerThree = spinnerThree;
        this.spinnerFour = spinnerFour;
        this.spinnerFive = spinnerFive;
        this.spinnerSix = spinnerSix;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerText = footerText;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
