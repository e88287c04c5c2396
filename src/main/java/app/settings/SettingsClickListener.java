/*
 * Opens the fragment's colour picker dialog on each click, passing the clicked view's context
 * rather than one held by the fragment.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import com.solvetix.bingwalls.ui.ui.settings.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        SettingsFragment settingsFragment = fragment;
        Context context = view.getContext();
        settingsFragment.showColorPickerDialog(context);
    }
}
