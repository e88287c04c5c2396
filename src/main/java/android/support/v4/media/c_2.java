package android.support.v4.media;

/** An outlined StringBuilder start: b(s) is new StringBuilder(s). */
public final class c_2 {
    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
