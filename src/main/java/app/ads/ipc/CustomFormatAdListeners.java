/*
 * Pairs a load listener and a click listener for native custom-format ads; field c, a
 * CustomFormatAd, starts null.
 */
package app.ads.ipc;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class CustomFormatAdListeners {
    public CustomFormatAd c;
    public final NativeCustomFormatAd.OnCustomFormatAdLoadedListener a;
    public final NativeCustomFormatAd.OnCustomClickListener b;

    public CustomFormatAdListeners(NativeCustomFormatAd.OnCustomFormatAdLoadedListener listener, NativeCustomFormatAd.OnCustomClickListener callback) {
        a = listener;
        b = callback;
    }
}
