// Stand-in for Google Sign-In's options extension (see
// com.google.android.gms.auth.api.signin.GoogleSignIn): type is its type.
package com.google.android.gms.auth.api.signin.internal;

public final class GoogleSignInOptionsExtensionParcelable {
    public final int type;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.type = type;
    }
}
