/*
 * Creates one large indeterminate spinner, adds it hidden and centred over the activity's content
 * view, and afterwards only switches its visibility, so one instance serves every show and hide.
 */
package progress;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A progress spinner over the middle of an activity's content, shown while something loads. */
public final class ProgressBarHandler {
    public final ProgressBar progressBar;

    public ProgressBarHandler(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean isVisible() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        // Hidden means GONE, not INVISIBLE, so the spinner takes no layout space while it is off.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
