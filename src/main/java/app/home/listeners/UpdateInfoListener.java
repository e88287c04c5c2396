/*
 * Shared install-state listener that ignores every state update it receives; the single INSTANCE
 * avoids creating new objects.
 */
package app.home.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateInfoListener implements InstallStateUpdatedListener {
    public static final UpdateInfoListener INSTANCE = new UpdateInfoListener();

    @Override
    public final void onStateUpdate(InstallState info) {
    }
}
