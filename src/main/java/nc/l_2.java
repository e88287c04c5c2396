package nc;

import kotlin.text.StringsKt;

/** kotlin.text: a0() is endsWith, case-sensitive. */
public final class l_2 {
    public static boolean a0(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
