// Stand-in for the Mobile Ads SDK's video lifecycle callbacks (the SDK is not served here).
package app.ads.ipc;

import android.os.IInterface;

public interface IVideoLifecycleCallbacks extends IInterface {
}
