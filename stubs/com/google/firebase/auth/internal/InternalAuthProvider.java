// Stand-in for Firebase's internal auth token provider (see
// com.google.firebase.database.android.AndroidAuthTokenProvider).
package com.google.firebase.auth.internal;

public interface InternalAuthProvider {
}
