// Stand-in for Google Sign-In's GoogleSignInClient under its short name (see
// com.google.android.gms.auth.api.signin.GoogleSignIn): a is the context, d the options; b() tells
// how sign-in is offered, here 4 (Play services present: the regular sign-in intent).
package y5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class a_2 {
    public final Context a;
    public final GoogleSignInOptions d;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.d = options;
    }

    public final int b() {
        return 4;
    }
}
