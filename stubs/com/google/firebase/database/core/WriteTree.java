// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): the client's write tree: its visible
// writes and the event cache they make.
package com.google.firebase.database.core;

import java.util.List;

import snapshot.Node;

public abstract class WriteTree {
    public MergedWrite visibleWrites;

    public abstract Node calcCompleteEventCache(NodePath path, Node completeServerCache, List<Long> writeIdsToExclude,
            boolean includeHiddenWrites);
}
