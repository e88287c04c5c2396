// Stand-in for Google Sign-In's intent builder under its short name (see
// com.google.android.gms.auth.api.signin.GoogleSignIn): a(context, options) is the sign-in intent,
// the field a its logger.
package z5;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class m_2 {
    public static final Logger a = new Logger();

    private m_2() {
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /** a() logs at debug level. */
    public static final class Logger {
        public void a(String message) {
            Log.d("SignInIntent", message);
        }
    }
}
