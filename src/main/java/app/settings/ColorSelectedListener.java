package app.settings;

import app.ui.Prefs;

import com.solvetix.bingwalls.ui.ui.settings.SettingsFragment;

public final class ColorSelectedListener implements sb.a_2 {
    public final SettingsFragment fragment;

    public ColorSelectedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final pb.b_2 selectedColor) {
        SettingsFragment settingsFragment = fragment;
        Prefs.INSTANCE.setWidgetColor(selectedColor.a);
        // The color is read back from Prefs after saving, so the colour chooser shows the stored value.
        settingsFragment.binding.colorChooser.setBackgroundColor(Prefs.INSTANCE.getWidgetColor());
    }
}
