package app.settings;

import app.ui.Prefs;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.solvetix.bingwalls.ui.ui.settings.SettingsFragment;

public final class ColorSelectedListener implements ColorEnvelopeListener {
    public final SettingsFragment fragment;

    public ColorSelectedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorSelected(final ColorEnvelope selectedColor, final boolean fromUser) {
        SettingsFragment settingsFragment = fragment;
        Prefs.INSTANCE.setWidgetColor(selectedColor.getColor());
        // The color is read back from Prefs after saving, so the colour chooser shows the stored value.
        settingsFragment.binding.colorChooser.setBackgroundColor(Prefs.INSTANCE.getWidgetColor());
    }
}
