// Stand-in for Play Core's asset-pack state rules (no Play Store here): cannotMove says whether a
// pack in state from may not move to state to (a finished, failed or cancelled pack, 4 to 6, stays).
package com.google.android.play.core.assetpacks;

public final class AssetPackStates {
    public static boolean cannotMove(int from, int to) {
        return from >= 4 || to < from;
    }
}
