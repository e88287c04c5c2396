// Stand-in for Play Core's review service (see ReviewManager): context is the app's context.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewService {
    public final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
