// Stand-in for the Mobile Ads NativeAdViewHolder registry (the SDK is not served here).
package m5;

import android.view.View;

import java.util.WeakHashMap;

public final class i_2 {
    public static final WeakHashMap<View, i_2> a = new WeakHashMap<>();
}
