// Stand-in for Firebase Cloud Messaging's TopicsSubscriber (see
// com.google.firebase.messaging.FirebaseMessaging): scheduleTopicOperation() schedules a topic
// operation, startTopicsSyncIfNecessary() starts the sync.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public interface TopicsSubscriber {
    Task<Void> scheduleTopicOperation(TopicOperation operation);

    void startTopicsSyncIfNecessary();
}
