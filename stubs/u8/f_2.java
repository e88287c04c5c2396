// Stand-in for Play Core's in-app review (ReviewManager) under its short name (Play Core can't be
// reached here): b() is requestReviewFlow, which always grants a flow; launchReviewFlow() shows
// nothing and completes at once, keeping each launch in launches.
package u8;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class f_2 {
    public static final List<Activity> launches = Collections.synchronizedList(new ArrayList<>());
    public final i_2 a;

    public f_2(i_2 service) {
        this.a = service;
    }

    public final x8.n<ReviewInfo> b() {
        return new x8.n<>(new ReviewInfo());
    }

    public final Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launches.add(activity);
        return new x8.n<>(null);
    }
}
