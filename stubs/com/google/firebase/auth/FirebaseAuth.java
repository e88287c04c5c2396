// Stand-in for Firebase Authentication (no Firebase server here): anonymous sign-in succeeds,
// unless a test has set signInError, and then fails with it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    public static Exception signInError;
    private AuthResult current;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (signInError != null) {
            return Tasks.forException(signInError);
        }
        if (current == null) {
            current = new AuthResult(UUID.randomUUID().toString());
        }
        return Tasks.forResult(current);
    }
}
