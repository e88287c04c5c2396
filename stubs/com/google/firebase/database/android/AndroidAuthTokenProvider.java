// Stand-in for Firebase Realtime Database's Android token provider (see
// com.google.firebase.database.FirebaseDatabase): internalAuthProvider holds the auth provider once
// it arrives.
package com.google.firebase.database.android;

import com.google.firebase.auth.internal.InternalAuthProvider;

import java.util.concurrent.atomic.AtomicReference;

public final class AndroidAuthTokenProvider {
    public final AtomicReference<InternalAuthProvider> internalAuthProvider = new AtomicReference<>();
}
