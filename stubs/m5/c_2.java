// Stand-in for the Mobile Ads NativeAd.Image (the SDK is not served here): a drawable, its scale,
// uri, height (d) and width (e).
package m5;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class c_2 {
    public abstract Drawable a();

    public abstract double b();

    public abstract Uri c();

    public abstract int d();

    public abstract int e();
}
