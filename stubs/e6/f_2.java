// Stand-in for Play services' BaseGmsClient, which needs a live Play services connection (not
// available here).
package e6;

import android.content.Context;
import android.os.Looper;

public abstract class f_2<T> {
    public f_2(Context context, Looper looper, int serviceId, Object connectionCallbacks, Object connectionFailedListener,
            String realClientPackageName) {
    }
}
