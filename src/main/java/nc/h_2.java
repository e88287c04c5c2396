package nc;

import kotlin.text.StringsKt;

/** kotlin.text: U() is equals, ignoring case; V() isBlank. */
public final class h_2 {
    private h_2() {
    }

    public static boolean U(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean V(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
