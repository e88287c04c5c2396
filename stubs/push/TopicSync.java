// Stand-in for Firebase Messaging's topics store (no FCM here): syncs pending topic operations.
package push;

public interface TopicSync {
    void syncIfNeeded();
}
