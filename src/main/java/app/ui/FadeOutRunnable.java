package app.ui;

import android.view.View;

import checks.NullChecks;

import functions.Action;

/**
 * Applies the stored visibility to the view, then runs the optional end action.
 */
public final class FadeOutRunnable implements Runnable {
    public final View view;
    public final int visibility;
    public final Action onEnd;

    public FadeOutRunnable(View view, int visibility, Action onEnd) {
        this.view = view;
        this.visibility = visibility;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        View view = this.view;
        int newVisibility = visibility;
        Action onEndAction = onEnd;
        NullChecks.checkParameterNotNull(view, "$this_fadOutAnimation");
        view.setVisibility(newVisibility);
        // The end action may be null. Visibility is set either way.
        if (onEndAction != null) {
            onEndAction.invoke();
        }
    }
}
