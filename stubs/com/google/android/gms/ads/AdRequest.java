// Stand-in for the Mobile Ads AdRequest (no ad server here), with its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
