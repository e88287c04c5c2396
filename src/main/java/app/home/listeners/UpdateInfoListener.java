package app.home.listeners;

import install.InstallInfo;
import install.InstallListener;

public final class UpdateInfoListener implements InstallListener {
    public static final UpdateInfoListener INSTANCE = new UpdateInfoListener();

    /**
     * Ignores the update info; receiving it has no effect here.
     */
    @Override
    public final void onUpdateInfo(InstallInfo info) {
    }
}
