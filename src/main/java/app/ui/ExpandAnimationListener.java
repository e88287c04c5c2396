/*
 * Grows a view's height frame by frame as a ValueAnimator reports values, then hands sizing back
 * to the layout. Each value below targetHeight is pinned as the layout height; at or past the
 * target, the height becomes WRAP_CONTENT.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int targetHeight;
    public final View view;

    public ExpandAnimationListener(int targetHeight, View view) {
        this.targetHeight = targetHeight;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int currentHeight = (Integer) animator.getAnimatedValue();
        // Example: with a target of 300, a frame of 150 sets the height to 150, and a frame of 300
        // switches to wrap content. If the animation stops below 300, the last fixed height
        // remains.
        if (targetHeight > currentHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = currentHeight;
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Releasing the fixed height lets content changes after expanding still resize the
            // view.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
        }
    }
}
