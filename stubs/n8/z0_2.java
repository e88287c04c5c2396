// Stand-in for Play Core's asset-pack session manager (no Play Store here): the sessions it
// tracks by id, and the pack a status bundle is about.
package n8;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class z0_2 {
    public final Map<Integer, w0_2> e = new HashMap<>();

    public static String d(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        return names == null || names.isEmpty() ? null : names.get(0);
    }
}
