// Stand-in for Play Core's install-state listener (no Play Store here).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
