/*
 * Shrinks a view's height to zero with a ValueAnimator and then hides it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class CollapseRunnable implements Runnable {
    public final View view;

    public CollapseRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The animation starts from the height measured when this runs. A view that has not been
        // laid out animates from 0 and is just hidden.
        ValueAnimator animation = ValueAnimator.ofInt(view.getHeight(), 0);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                int currentHeight = (Integer) animator.getAnimatedValue();
                // A final frame of 0 sets GONE instead of a zero height, so the layout height
                // keeps its last positive value.
                if (currentHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = currentHeight;
                    view.setLayoutParams(layoutParams);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
        animation.start();
    }
}
