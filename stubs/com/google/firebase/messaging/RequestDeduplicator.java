// Stand-in for Firebase Messaging's request deduplicator (no Firebase here): requests in flight by key.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class RequestDeduplicator {
    public final Map<String, Object> requests = new HashMap<>();
}
