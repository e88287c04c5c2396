package nc;

import kotlin.text.StringsKt;

/** kotlin.text: U() is equals, ignoring case. */
public final class h_2 {
    private h_2() {
    }

    public static boolean U(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
