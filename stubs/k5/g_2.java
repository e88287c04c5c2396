// Stand-in for the Mobile Ads AdView (no ad server here): see i_2.
package k5;

import android.content.Context;

public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
