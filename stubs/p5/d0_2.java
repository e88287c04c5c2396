// Stand-in for the Mobile Ads remote ad manager (no ad server here): D destroys, y pauses, r resumes.
package p5;

import android.os.RemoteException;

public interface d0_2 {
    void D() throws RemoteException;

    void y() throws RemoteException;

    void r() throws RemoteException;
}
