// Stand-in for the Mobile Ads SDK's custom format ad (the SDK is not served here).
package app.ads.ipc;

public final class CustomFormatAd implements m5.e {
}
