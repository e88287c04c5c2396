// Stand-in for the Mobile Ads SDK's native ad image interface (the SDK is not served here).
package o6;

import android.net.Uri;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface i0_2 extends IInterface {
    double a();

    Uri b();

    int c();

    int e();

    IObjectWrapper f();
}
