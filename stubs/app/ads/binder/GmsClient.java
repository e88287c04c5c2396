// Stand-in for Play services' BaseGmsClient, which needs a live Play services connection (not
// available here).
package app.ads.binder;

import android.content.Context;
import android.os.Looper;

public abstract class GmsClient<T> {
    public GmsClient(Context context, Looper looper, int serviceId, Object connectionCallbacks, Object connectionFailedListener,
            String realClientPackageName) {
    }
}
