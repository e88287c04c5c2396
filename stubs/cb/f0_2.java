// Stand-in for Firebase Cloud Messaging's TopicOperation under its short name (see
// com.google.firebase.messaging.FirebaseMessaging): a the operation ("S" subscribe, "U"
// unsubscribe), b the topic.
package cb;

public final class f0_2 {
    public final String a;
    public final String b;

    public f0_2(String operation, String topic) {
        this.a = operation;
        this.b = topic;
    }
}
