package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder. Its fields under their short names (v the notification, whose icon
 * is the small icon; r the colour; g the content intent; j the priority) are applied by a(), which
 * builds. e() is setContentTitle, c() setAutoCancel, d() setContentText, g() setStyle.
 */
public final class q_2 extends NotificationCompat.Builder {
    public final Notification v = new Notification();
    public int r;
    public PendingIntent g;
    public int j;

    public q_2(Context context, String channelId) {
        super(context, channelId);
    }

    public q_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public q_2 c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public q_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    public q_2 g(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    public Notification a() {
        setSmallIcon(v.icon);
        setColor(r);
        setContentIntent(g);
        setPriority(j);
        return build();
    }
}
