// Stand-in for a Play Core asset-pack internal (no Play Store here): a task run against the session
// manager that yields one value.
package com.google.android.play.core.assetpacks;

public interface AssetPackSessionTask {
    Object call();
}
