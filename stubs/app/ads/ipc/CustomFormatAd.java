// Stand-in for the Mobile Ads SDK's custom format ad (the SDK is not served here).
package app.ads.ipc;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class CustomFormatAd implements NativeCustomFormatAd {
}
