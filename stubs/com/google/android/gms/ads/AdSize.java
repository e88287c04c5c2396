// Stand-in for the Mobile Ads AdSize (no ad server here): a width and height in dp; INVALID, the
// 320x50 BANNER, and anchoredAdaptive marking an anchored adaptive size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width;
    public final int height;
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
