// Stand-in for the Mobile Ads NativeAdView (the SDK is not served here).
package m5;

import android.content.Context;
import android.widget.FrameLayout;

public final class k_2 extends FrameLayout {
    public k_2(Context context) {
        super(context);
    }
}
