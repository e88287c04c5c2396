// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): a tree of values by child key.
package com.google.firebase.database.core.utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import snapshot.ChildKey;

public final class ValueTree {
    public Object value;
    public final List<Map.Entry<ChildKey, ValueTree>> children = new ArrayList<>();
}
