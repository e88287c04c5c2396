/*
 * Zero-argument Kotlin function object. When invoked, it asks the captured HomeActivity to fetch
 * the captured url and info with the download type tag, then returns Unit.
 */
package app.home.listeners;

import com.solvetix.bingwalls.ui.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadAction extends Lambda implements Function0 {
    public final HomeActivity activity;
    public final String url;
    public final String info;

    @Override
    public final Object invoke() {
        this.activity.fetchImage(this.url, this.info, "TYPE_DOWNLOAD");
        return Unit.INSTANCE;
    }

    public DownloadAction(HomeActivity activity, String url, String info) {
        super(0);
        this.activity = activity;
        this.url = url;
        this.info = info;
    }
}
