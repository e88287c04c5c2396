// Stand-in for Play Core's in-app review (ReviewManager) (Play Core can't be reached here):
// requestReviewFlow() always grants a flow; launchReviewFlow() shows nothing and completes at once,
// keeping each launch in launches.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.CompletedTask;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReviewManager {
    public static final List<Activity> launches = Collections.synchronizedList(new ArrayList<>());
    public final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    public final Task<ReviewInfo> requestReviewFlow() {
        return new CompletedTask<>(new ReviewInfo());
    }

    public final Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launches.add(activity);
        return new CompletedTask<>(null);
    }
}
