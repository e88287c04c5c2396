package z;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** NotificationManagerCompat (from(context) in the library): a() is notify. */
public final class u_2 {
    private final NotificationManagerCompat manager;

    public u_2(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
