package z;

import androidx.core.app.NotificationCompat;

/** NotificationCompat.BigTextStyle: d() is bigText. */
public final class p_2 extends NotificationCompat.BigTextStyle {
    public p_2 d(CharSequence text) {
        bigText(text);
        return this;
    }
}
