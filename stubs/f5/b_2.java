// Stand-in for a Google datatransport runtime internal (its classes are generated value types and
// package-private parts that cannot be reached from here): the scheduler config's value class: a clock and a
// value per priority.
package f5;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public final class b_2 extends e {
    public final Clock a;
    public final Map<Priority, e.a_2> b;

    public b_2(Clock clock, Map<Priority, e.a_2> values) {
        this.a = clock;
        this.b = values;
    }
}
