// Stand-in for a Play Core asset-pack session (no Play Store here): info.state is the session's
// state.
package com.google.android.play.core.assetpacks;

public final class AssetPackSession {
    public final Info info = new Info();

    public static final class Info {
        public int state;
    }
}
