// Stand-in for Play Core's install-state listener (no Play Store here).
package install;

public interface InstallListener {
    void onUpdateInfo(InstallInfo info);
}
