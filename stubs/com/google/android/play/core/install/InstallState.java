// Stand-in for Play Core's install state (no Play Store here).
package com.google.android.play.core.install;

public final class InstallState {
}
