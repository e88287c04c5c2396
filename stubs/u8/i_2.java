// Stand-in for Play Core's review service under its short name (see u8.f_2): a is the context.
package u8;

import android.content.Context;

public final class i_2 {
    public final Context a;

    public i_2(Context context) {
        this.a = context;
    }
}
