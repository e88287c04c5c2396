/*
 * Second step of the in-app review: when the ReviewInfo request completes, its result is passed to
 * launchReviewFlow. A failed request ends the flow with nothing shown.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Ref;

/**
 * The review request's completion: with the flow granted, launches it over the activity, through the
 * manager the holder carries.
 */
public final class ReviewFlowLauncher implements OnCompleteListener<ReviewInfo> {
    /**
     * The manager is read from the Ref's element when the request completes, so whatever the
     * holder carries at that moment is used.
     */
    public final Ref.ObjectRef reviewManagerRef;
    /**
     * This must be an Activity; it is cast when the flow launches, and any other Context throws
     * ClassCastException.
     */
    public final Context context;

    public ReviewFlowLauncher(Ref.ObjectRef reviewManagerRef, Context context) {
        this.reviewManagerRef = reviewManagerRef;
        this.context = context;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // getResult is read only after success, since on a failed task it throws.
        if (task.isSuccessful()) {
            ((ReviewManager) reviewManagerRef.element).launchReviewFlow((Activity) context, task.getResult());
        }
    }
}
