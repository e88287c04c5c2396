package app.ads.ipc;

import android.content.Intent;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Implemented by OfflineUtilsProxy, which sends codes 1, 2 and 3 for G, P and f.
 */
public interface IOfflineUtils extends IInterface {
    void G(Intent intent);

    void P(IObjectWrapper wrapper, String first, String second);

    void f();
}
