package app.common;

import android.view.View;

import com.solvetix.bingwalls.ui.ui.settings.SettingsFragment;

/**
 * A click on the widget colour row of the settings screen (kind 1, the only kind the tree uses):
 * opens the colour picker, as the row's other views do.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((SettingsFragment) target).showColorPickerDialog(view.getContext());
    }
}
