/*
 * Click handler that retries a download with the same request: it keeps the activity, url and info
 * given at construction and hands them to HomeActivity.downloadWithPermission on every click.
 */
package app.home.listeners;

import android.view.View;

import com.solvetix.bingwalls.ui.HomeActivity;

public final class RetryDownloadAction implements View.OnClickListener {
    public final HomeActivity activity;
    public final String url;
    public final String info;

    /**
     * All three values are fixed when the listener is built, so a retry for another url needs a
     * new listener.
     */
    public RetryDownloadAction(HomeActivity activity, String url, String info) {
        this.activity = activity;
        this.url = url;
        this.info = info;
    }

    /**
     * Forwards the url and info captured at construction, unchanged, to the activity's download
     * routine.
     */
    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        String url = this.url;
        String info = this.info;
        homeActivity.downloadWithPermission(url, info);
    }
}
