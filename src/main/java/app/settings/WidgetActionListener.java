package app.settings;

import android.widget.RadioGroup;

import app.ui.Prefs;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.ui.ui.settings.SettingsFragment;

public final class WidgetActionListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public WidgetActionListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        SettingsFragment settingsFragment = fragment;
        // Saves 1 when randomRadio is checked and 2 for any other button, so a further radio
        // button would also save 2.
        Prefs.INSTANCE.putInt(BaseApplication.companion.getInstance().getString(R.string.key_widget_action), settingsFragment.binding.randomRadio.getId() == checkedId ? 1 : 2);
    }
}
