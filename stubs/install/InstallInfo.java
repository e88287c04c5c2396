// Stand-in for Play Core's install state (no Play Store here).
package install;

public final class InstallInfo {
}
