// Stand-in for Google Sign-In's intent builder (see
// com.google.android.gms.auth.api.signin.GoogleSignIn): signInIntent(context, options) is the
// sign-in intent, logger its logger.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntentBuilder {
    public static final Logger logger = new Logger();

    private SignInIntentBuilder() {
    }

    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /** debug() logs at debug level. */
    public static final class Logger {
        public void debug(String message) {
            Log.d("SignInIntent", message);
        }
    }
}
