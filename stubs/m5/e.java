// Stand-in for the Mobile Ads NativeCustomFormatAd and its listeners (the SDK is not served here).
package m5;

public interface e {
    interface a_2 {
    }

    interface b_2 {
    }
}
