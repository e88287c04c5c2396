// Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn): context and options are what
// it was made with; implementation() tells how sign-in is offered, here 4 (Play services present:
// the regular sign-in intent).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    public final int implementation() {
        return 4;
    }
}
