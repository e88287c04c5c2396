package app.home;

import android.content.DialogInterface;

import app.ui.Prefs;

import com.solvetix.bingwalls.ui.HomeActivity;
import com.solvetix.bingwalls.ui.ui.home.HomeFragment;

public final class ShowSettingsClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final fc.a_2 function;

    public ShowSettingsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
        this.function = NullResultSupplier.instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ((HomeActivity) fragment.requireActivity()).addWidget();
        Prefs.instance.setWhatsNewPopUp();
        this.function.a();
    }
}
