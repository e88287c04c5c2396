package v6;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** androidx.core.os: f() is bundleOf. */
public final class i7_2 {
    private i7_2() {
    }

    public static Bundle f(wb.e[] pairs) {
        Pair<?, ?>[] entries = new Pair<?, ?>[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            entries[i] = new Pair<>((String) pairs[i].a, pairs[i].b);
        }
        return BundleKt.bundleOf((Pair<String, ?>[]) entries);
    }
}
