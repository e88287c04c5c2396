// Stand-in for the Mobile Ads NativeCustomFormatAd and its listeners (the SDK is not served here).
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    interface OnCustomClickListener {
    }

    interface OnCustomFormatAdLoadedListener {
    }
}
