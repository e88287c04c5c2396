// Stand-in for the Mobile Ads VideoController (the SDK is not served here): the remote controller
// b, guarded by a.
package k5;

import android.os.IInterface;

public class o_2 {
    public final Object a = new Object();
    public IInterface b;
}
