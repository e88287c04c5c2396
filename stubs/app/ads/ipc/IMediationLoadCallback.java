// Stand-in for a Mobile Ads SDK binder callback (no ad server here): onFailure() reports a load failure.
package app.ads.ipc;

import android.os.RemoteException;

public interface IMediationLoadCallback {
    void onFailure(Object error) throws RemoteException;
}
