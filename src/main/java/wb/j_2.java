package wb;

import kotlin.Unit;

/** Unit: a is its only value. */
public final class j_2 {
    public static final Unit a = Unit.INSTANCE;

    private j_2() {
    }
}
