// Stand-in for the Mobile Ads SDK's native ad image interface (the SDK is not served here).
package app.ads.ipc;

import android.net.Uri;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface INativeAdImage extends IInterface {
    double a();

    Uri b();

    int c();

    int e();

    IObjectWrapper f();
}
