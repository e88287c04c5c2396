// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the JobScheduler-based work scheduler.
package f5;

import android.content.Context;

public final class d_2 {
    public final Context a;
    public final g5.d_2 b;
    public final e c;

    public d_2(Context context, g5.d_2 eventStore, e config) {
        this.a = context;
        this.b = eventStore;
        this.c = config;
    }
}
