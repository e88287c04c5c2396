// Stand-in for the Mobile Ads NativeAdViewHolder registry (the SDK is not served here).
package com.google.android.gms.ads.nativead;

import android.view.View;

import java.util.WeakHashMap;

public final class NativeAdViewHolder {
    public static final WeakHashMap<View, NativeAdViewHolder> holders = new WeakHashMap<>();
}
