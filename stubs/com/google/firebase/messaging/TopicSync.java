// Stand-in for Firebase Messaging's topics store (no FCM here): syncs pending topic operations.
package com.google.firebase.messaging;

public interface TopicSync {
    void syncIfNeeded();
}
