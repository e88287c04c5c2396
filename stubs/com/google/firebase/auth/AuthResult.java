// Stand-in for Firebase Authentication's AuthResult (see FirebaseAuth): the signed-in user's id.
package com.google.firebase.auth;

public final class AuthResult {
    public final String uid;

    AuthResult(String uid) {
        this.uid = uid;
    }
}
