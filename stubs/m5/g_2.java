// Stand-in for the Mobile Ads NativeAd and its loaded listener (the SDK is not served here).
package m5;

public interface g_2 {
    interface a_2 {
    }
}
