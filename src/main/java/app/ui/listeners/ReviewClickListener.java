/*
 * On a click, creates a ReviewManager backed by the application context, or the activity when that
 * is null, and requests the review flow. Once the request completes, ReviewFlowLauncher gets the
 * manager, through a shared reference, and the activity.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.tasks.Task;
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment;

import kotlin.jvm.internal.Ref;

public final class ReviewClickListener implements View.OnClickListener {

    public final PurchaseFragment fragment;

    public ReviewClickListener(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PurchaseFragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached when
        // clicked.
        Context context = fragment.requireActivity();
        // The manager is held in an ObjectRef, so the completion listener reads the same instance
        // that made the request.
        Ref.ObjectRef reviewManagerRef = new Ref.ObjectRef<>();
        Context applicationContext = context.getApplicationContext();
        Context reviewContext = applicationContext == null ? context : applicationContext;
        ReviewManager reviewManager = new ReviewManager(new ReviewService(reviewContext));
        reviewManagerRef.element = reviewManager;
        Task request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new ReviewFlowLauncher(reviewManagerRef, context));
    }
}
