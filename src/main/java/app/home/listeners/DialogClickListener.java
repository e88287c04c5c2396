package app.home.listeners;

import android.app.Dialog;
import android.view.View;

import com.solvetix.bingwalls.ui.HomeActivity;

import dialogs.OptionListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * kind 0 expects a HomeActivity and a url String; any other kind expects a Dialog and an
     * OptionListener.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                String url = (String) this.extra;
                // No info string is available on this path, so an empty one is passed.
                activity.downloadWithPermission(url, "");
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                OptionListener clickListener = (OptionListener) this.extra;
                // onOptionSelected("1") is sent even when the dialog was already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    dialog.cancel();
                }
                clickListener.onOptionSelected("1");
                return;
            }
        }
    }

    public DialogClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
