package w6;

import java.util.HashMap;
import java.util.Map;

/** A builder of keyed values; v marks the keys that were set. */
public final class r3_2 {
    public final Map<String, o_2> values = new HashMap<>();
    public final Map<String, Boolean> v = new HashMap<>();

    public r3_2 a() {
        r3_2 copy = new r3_2();
        copy.values.putAll(values);
        copy.v.putAll(v);
        return copy;
    }

    public void e(String key, o_2 value) {
        values.put(key, value);
    }
}
