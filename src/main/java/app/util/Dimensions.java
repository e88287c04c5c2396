package app.util;

import android.content.Context;
import android.util.TypedValue;

/** dp to pixels for a context's display, as the colour picker's bottom space takes it. */
public final class Dimensions {
    private Dimensions() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
