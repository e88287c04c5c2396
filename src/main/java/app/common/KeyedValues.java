package app.common;

import java.util.HashMap;
import java.util.Map;

/** A builder of keyed values; v marks the keys that were set. */
public final class KeyedValues {
    public final Map<String, KeyedValue> values = new HashMap<>();
    public final Map<String, Boolean> v = new HashMap<>();

    public KeyedValues a() {
        KeyedValues copy = new KeyedValues();
        copy.values.putAll(values);
        copy.v.putAll(v);
        return copy;
    }

    public void e(String key, KeyedValue value) {
        values.put(key, value);
    }
}
