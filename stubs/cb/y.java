// Stand-in for Firebase Cloud Messaging's RemoteMessage under its short name (see
// com.google.firebase.messaging.RemoteMessage): Q() is getData().
package cb;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class y extends RemoteMessage {
    public y(Map<String, String> data) {
        super(data);
    }

    public Map<String, String> Q() {
        return getData();
    }
}
