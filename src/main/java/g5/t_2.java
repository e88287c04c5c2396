package g5;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * The review request's completion: with the flow granted, launches it over the activity, through the
 * manager the holder carries.
 */
public final class t_2 implements OnCompleteListener<ReviewInfo> {
    public final gc.n reviewManagerRef;
    public final Context context;

    public t_2(gc.n reviewManagerRef, Context context) {
        this.reviewManagerRef = reviewManagerRef;
        this.context = context;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ((ReviewManager) reviewManagerRef.s).launchReviewFlow((Activity) context, task.getResult());
        }
    }
}
