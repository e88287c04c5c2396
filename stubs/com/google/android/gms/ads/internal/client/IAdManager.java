// Stand-in for the Mobile Ads remote ad manager (no ad server here).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface IAdManager {
    void destroy() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;
}
