/*
 * One-argument Kotlin callback that receives a permission decision as a Boolean for the captured
 * url. True starts the activity's permission helper request. False shows a long snackbar with the
 * rationale text and a retry action that leads back to the activity's permission-checked download
 * of the same url.
 */
package app.home.listeners;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.HomeActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import permissions.PermissionHelper;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final HomeActivity activity;
    public final String url;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        if (((Boolean) obj).booleanValue()) {
            PermissionHelper permissionRequester = this.activity.permissionHelper;
            permissionRequester.request();
        } else {
            Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.permission_rationale), Snackbar.LENGTH_LONG);
            HomeActivity homeActivity = this.activity;
            // The action is a kind-0 DialogClickListener, which downloads url with empty info.
            snackbar.setAction(R.string.txt_retry, new DialogClickListener(homeActivity, this.url, 0));
            snackbar.show();
        }
        return Unit.INSTANCE;
    }

    public PermissionResultHandler(HomeActivity activity, String url) {
        super(1);
        this.activity = activity;
        this.url = url;
    }
}
