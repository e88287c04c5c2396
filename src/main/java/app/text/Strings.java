package app.text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt: isBlank(). */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
