// Stand-in for Play Core's asset-pack session manager (no Play Store here): the sessions it
// tracks by id, and the pack a status bundle is about.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AssetPackSessionManager {
    public final Map<Integer, AssetPackSession> sessions = new HashMap<>();

    public static String packName(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        return names == null || names.isEmpty() ? null : names.get(0);
    }
}
