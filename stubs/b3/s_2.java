// Stand-in for Play Billing's service connection under its short name (see
// com.android.billingclient.api.BillingClient): a is its lock, b whether it was disconnected, c the
// listener that hears of the setup.
package b3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class s_2 implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public d_2 c;

    public s_2(d_2 listener) {
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
