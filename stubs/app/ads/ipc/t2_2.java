// Stand-in for a Mobile Ads SDK binder callback (no ad server here): m() reports a load failure.
package app.ads.ipc;

import android.os.RemoteException;

public interface t2_2 {
    void m(Object error) throws RemoteException;
}
