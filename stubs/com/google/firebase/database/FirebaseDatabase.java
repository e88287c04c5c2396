// Stand-in for Firebase Realtime Database (no Firebase server here): a working in-process JSON
// tree. Writes land at once; value listeners get the current value, then each change, on the
// main thread, after `latency` ms (0 unless a run sets it). reset() empties the tree and drops the
// listeners (a test or the start fills it).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static FirebaseDatabase instance = new FirebaseDatabase();
    public static long latency;
    // children in the service's order: integer keys by value first, then the others as text
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = index(a), y = index(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private Object root;
    private final List<Object[]> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * Swaps in an empty database and drops the old tree and listeners; the library has no such
     * call.
     */
    public static synchronized FirebaseDatabase reset() {
        return instance = new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The whole tree as JSON text, as the service's REST API gives a path. */
    public synchronized String toJson(List<String> path) {
        return GSON.toJson(plain(get(path)));
    }

    synchronized Object get(List<String> path) {
        return at(root, path);
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    void set(List<String> path, Object value) {
        List<Object[]> changed = new ArrayList<>();
        synchronized (this) {
            List<Object> before = new ArrayList<>();
            for (Object[] listener : listeners) before.add(get((List<String>) listener[0]));
            root = put(root, path, 0, tree(value));
            for (int i = 0; i < listeners.size(); i++) {
                Object[] listener = listeners.get(i);
                if (!Objects.equals(before.get(i), get((List<String>) listener[0]))) changed.add(listener);
            }
        }
        for (Object[] listener : changed) deliver((List<String>) listener[0], (ValueEventListener) listener[1]);
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.add(new Object[] {path, listener});
        deliver(path, listener);
    }

    synchronized void stopListening(List<String> path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener && entry[0].equals(path));
    }

    private void deliver(List<String> path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            boolean active;
            synchronized (this) {
                active = listeners.stream().anyMatch(entry -> entry[1] == listener && entry[0].equals(path));
            }
            // Only onDataChange is ever called here; the library calls onCancelled when the server
            // denies or drops a listener.
            if (active) listener.onDataChange(new DataSnapshot(new DatabaseReference(this, path), get(path)));
        }, latency);
    }

    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(path.get(depth)), path, depth + 1, value);
        if (child == null) map.remove(path.get(depth)); else map.put(path.get(depth), child);
        return map.isEmpty() ? null : map;
    }

    /** A written value as tree: maps, lists and beans become keyed nodes; whole numbers Long. */
    public static Object tree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(((Number) value).doubleValue(), value);
        // Arrays, and maps with non-String keys (keys turned to text), are taken here; the library
        // rejects both when writing.
        if (value instanceof Map || value instanceof List || value.getClass().isArray()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            Iterable<?> entries = value instanceof Map ? ((Map<?, ?>) value).entrySet()
                    : value instanceof List ? (List<?>) value : Arrays.asList((Object[]) value);
            int i = 0;
            for (Object entry : entries) {
                String key = entry instanceof Map.Entry ? String.valueOf(((Map.Entry<?, ?>) entry).getKey()) : String.valueOf(i++);
                Object child = tree(entry instanceof Map.Entry ? ((Map.Entry<?, ?>) entry).getValue() : entry);
                if (child != null) map.put(key, child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof JsonElement) return json((JsonElement) value);
        // Other objects go through Gson, which reads their fields directly; the library's mapper
        // uses public getters and fields.
        return json(GSON.toJsonTree(value));
    }

    private static Object json(JsonElement element) {
        if (element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return number(primitive.getAsDouble(), primitive.getAsNumber());
            return primitive.getAsString();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) map.put(String.valueOf(i), element.getAsJsonArray().get(i));
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) map.put(entry.getKey(), entry.getValue());
        }
        return tree(map);
    }

    private static Object number(double value, Object original) {
        return value == Math.rint(value) && Math.abs(value) < 9.0E15 ? (Object) (long) value : (Object) value;
    }

    /** A node as the service reads it back: keyed nodes with array-like keys become lists. */
    public static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        long max = -1;
        for (String key : map.keySet()) {
            Long index = index(key);
            if (index == null) {
                max = Long.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2L * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(plain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) copy.put(entry.getKey(), plain(entry.getValue()));
        return copy;
    }

    private static Long index(String key) {
        return key.matches("0|[1-9][0-9]{0,8}") ? Long.valueOf(key) : null;
    }
}
