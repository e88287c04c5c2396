/*
 * Client proxy for the offline-utils binder interface: each method starts a token-stamped parcel
 * with w, writes its arguments in the order the remote side reads them, and sends it with B, which
 * reads no reply data.
 */
package app.ads.ipc;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OfflineUtilsProxy extends BaseProxy implements IOfflineUtils {
    public OfflineUtilsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }

    @Override
    public final void G(Intent intent) {
        Parcel parcel = w();
        ParcelUtils.c(parcel, intent);
        B(1, parcel);
    }

    @Override
    public final void P(IObjectWrapper wrapper, String first, String second) {
        Parcel parcel = w();
        ParcelUtils.e(parcel, wrapper);
        parcel.writeString(first);
        parcel.writeString(second);
        B(2, parcel);
    }

    @Override
    public final void f() {
        B(3, w());
    }
}
