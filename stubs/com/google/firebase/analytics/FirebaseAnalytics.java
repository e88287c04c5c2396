// Stand-in for Firebase Analytics (no analytics server here): getInstance only, one per context.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }
}
