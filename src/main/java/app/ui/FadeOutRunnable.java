/*
 * Applies a stored visibility to a view and then invokes an optional callback. The order means the
 * callback sees the final visibility.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FadeOutRunnable implements Runnable {
    public final View view;
    public final int visibility;
    public final Function0 onEnd;

    public FadeOutRunnable(View view, int visibility, Function0 onEnd) {
        this.view = view;
        this.visibility = visibility;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        View view = this.view;
        int newVisibility = visibility;
        Function0 onEndAction = onEnd;
        // Kotlin null check on the captured view; throws if the view is null.
        Intrinsics.checkNotNullParameter(view, "$this_fadOutAnimation");
        view.setVisibility(newVisibility);
        // A null onEnd is skipped.
        if (onEndAction != null) {
            onEndAction.invoke();
        }
    }
}
