/*
 * Handles two kinds of clicks. Kind 0 opens the feedback email through Utils. Any other kind
 * toggles the settings screen's expandable section. A shown section gets the drop-down arrow and
 * is collapsed by a posted CollapseRunnable. A hidden one gets the up arrow and is made visible at
 * height 1, then measured and animated open to its natural height.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SettingsBinding;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.ui.ui.settings.SettingsFragment;

import app.ui.CollapseRunnable;
import app.ui.ExpandAnimationListener;
import app.ui.Utils;

/**
 * kind 0 (PurchaseFragment) needs only the fragment's context; any other kind casts it to SettingsFragment.
 * Pairing a kind with the wrong fragment throws ClassCastException.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentClickListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Utils.INSTANCE.sendFeedbackEmail(this.fragment.requireContext());
                return;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                SettingsBinding settingsBinding = settingsFragment.binding;
                // isShown is false if the layout or any ancestor is not visible, so a hidden
                // parent also leads to the expand branch.
                if (settingsBinding.expandableLayout.isShown()) {
                    settingsFragment.binding.expandToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_array_drop_down, 0);
                    View layout = settingsFragment.binding.expandableLayout;
                    // Collapsing is posted to the layout's message queue, so it runs after this
                    // click handler returns.
                    layout.post(new CollapseRunnable(layout));
                } else {
                    settingsFragment.binding.expandToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
                    View layout = settingsFragment.binding.expandableLayout;
                    layout.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    // Starting at 1 pixel matches the animator's first value, so the section grows
                    // from that height.
                    layoutParams.height = 1;
                    layout.setLayoutParams(layoutParams);
                    // Measure the full height to animate the expansion towards it
                    layout.measure(View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels,
                            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // For example, a measured height of 480 makes the animator step the height
                    // from 1 to 480.
                    int measuredHeight = layout.getMeasuredHeight();
                    ValueAnimator animator = ValueAnimator.ofInt(1, measuredHeight);
                    animator.addUpdateListener(new ExpandAnimationListener(measuredHeight, layout));
                    animator.start();
                }
                return;
            }
        }
    }
}
