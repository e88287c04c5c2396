// Stand-in for Google Sign-In (Google's sign-in service can't be reached here). The app's sign-in
// intent comes from GoogleSignInClient and internal.SignInIntentBuilder; the account picker answers
// it with an activity result, which a test gives with resultFor(email) (or with none, as when the
// user backs out).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final String ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    /** The account the sign-in result carries, or a failed task (code 12501, cancelled). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(ACCOUNT) == null) {
            return Tasks.forException(new IllegalStateException("12501: "));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(ACCOUNT)));
    }

    /** The result data of a sign-in with the account of this e-mail. */
    public static Intent resultFor(String email) {
        return new Intent().putExtra(ACCOUNT, email);
    }
}
