package app.home.listeners;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.HomeActivity;
import com.google.android.material.snackbar.Snackbar;

import core.Unit;
import functions.Function1;
import lambdas.Lambda;
import permissions.PermissionRequester;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final HomeActivity activity;
    public final String name;

    /**
     * obj must be a Boolean. True re-runs the permission request; false shows the rationale
     * instead.
     */
    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            PermissionRequester permissionRequester = this.activity.permissionHelper;
            permissionRequester.request();
        } else {
            Snackbar snackbar = Snackbar.k(this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.permission_rationale));
            HomeActivity homeActivity = this.activity;
            // The action is a kind-0 DialogClickListener, which downloads name with empty info.
            snackbar.l(new DialogClickListener(homeActivity, this.name, 0));
            snackbar.m();
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 1, matching Function1.
     */
    public PermissionResultHandler(HomeActivity homeActivity, String string) {
        super(1);
        this.activity = homeActivity;
        this.name = string;
    }
}
