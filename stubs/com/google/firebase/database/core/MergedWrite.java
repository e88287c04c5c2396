// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): the pending writes under a path
// (its tree, complete nodes, child writes, applying them to a node).
package com.google.firebase.database.core;

import com.google.firebase.database.core.utilities.ValueTree;

import snapshot.Node;

public abstract class MergedWrite {
    public ValueTree tree;

    public abstract Node getCompleteNode(NodePath path);

    public abstract MergedWrite childWrite(NodePath path);

    public abstract Node applyTo(Node node);

    public abstract boolean hasCompleteWrite(NodePath path);

    public abstract boolean isEmpty();
}
