package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grows the view's height to the animated value and switches to wrap-content once the target is
 * reached.
 */
public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int targetHeight;
    public final View view;

    public ExpandAnimationListener(int targetHeight, View view) {
        this.targetHeight = targetHeight;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animatorIterator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does.
        int currentHeight = (Integer) animatorIterator.getAnimatedValue();
        if (targetHeight > currentHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = currentHeight;
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // -2 is WRAP_CONTENT. Releasing the fixed height lets content changes after expanding
            // still resize the view.
            layoutParams.height = -2;
            view.setLayoutParams(layoutParams);
        }
    }
}
