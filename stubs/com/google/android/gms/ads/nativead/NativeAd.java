// Stand-in for the Mobile Ads NativeAd, its Image and its loaded listener (the SDK is not served
// here).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    /** An image asset: a drawable, its scale, uri, height and width. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract double getScale();

        public abstract Uri getUri();

        public abstract int getHeight();

        public abstract int getWidth();
    }

    public interface OnNativeAdLoadedListener {
    }
}
