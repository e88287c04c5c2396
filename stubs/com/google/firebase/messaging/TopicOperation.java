// Stand-in for Firebase Cloud Messaging's TopicOperation (see
// com.google.firebase.messaging.FirebaseMessaging): operation ("S" subscribe, "U" unsubscribe) and
// topic.
package com.google.firebase.messaging;

public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
