// Stand-in for a Play Core asset-pack internal (no Play Store here): forPack() is the key of a
// per-pack value in a status bundle.
package com.google.android.play.core.assetpacks;

public final class AssetPackKeys {
    public static String forPack(String key, String packName) {
        return key + ":" + packName;
    }
}
