// Stand-in for Firebase Cloud Messaging's TopicsSubscriber under its short name (see
// com.google.firebase.messaging.FirebaseMessaging): e() schedules a topic operation, g() starts the
// sync.
package cb;

import com.google.android.gms.tasks.Task;

public interface i0_2 {
    Task<Void> e(f0_2 operation);

    void g();
}
