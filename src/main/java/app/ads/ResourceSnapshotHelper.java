/*
 * Holds two untyped references, and their meaning depends on the method called. They can be a
 * Resources object and a package name for string lookup, a node path and write tree for merging
 * pending writes over cached data, two view caches for event and server data, or a completion sink
 * and auth flow for token responses. Each method casts the fields to the types it expects, so a
 * helper must only be used through the methods that match how it was built. Any other call fails
 * with a ClassCastException. Both fields are final, so withQueryParams returns a new helper
 * instead of changing this one.
 */
package app.ads;

import adapters.CompletionSink;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import auth.StatusCodes;

import authflow.AuthFlow;

import com.solvetix.bingwalls.R;
import com.google.android.gms.common.api.Status;

import com.google.firebase.database.core.MergedWrite;
import com.google.firebase.database.core.NodePath;
import com.google.firebase.database.core.WriteTree;

import com.google.firebase.database.core.utilities.Checks;
import com.google.firebase.database.core.utilities.ValueTree;

import gapi.ResponseCallback;
import gapi.TokenBundle;
import gapi.TokenResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;

import com.google.firebase.database.core.view.CacheNode;

public final class ResourceSnapshotHelper implements ResponseCallback {
  /**
   * Second reference: a package name, write tree, server cache node or auth flow, depending on
   * which methods use this helper.
   */
  public final Object secondary;
  /**
   * First reference: a Resources object, base node path, event cache node or completion sink,
   * depending on which methods use this helper.
   */
  public final Object primary;
  public ResourceSnapshotHelper(Object primary, Object secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }
  public ResourceSnapshotHelper(Context context) {
    // Fails fast with a NullPointerException carrying "null reference" before getResources is
    // reached.
    Objects.requireNonNull(context, "null reference");
    this.primary = context.getResources();
    // The package that owns this string resource becomes the package that getStringByName
    // searches.
    this.secondary = ((Resources) primary)
        .getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }

  public final Node computeMergedSnapshot(Node rootClientNode) {
    NodePath path = (NodePath) this.primary;
    WriteTree writeTree = (WriteTree) this.secondary;
    // An empty list means no pending write is left out of the merged result.
    List<Long> writeIdsToExclude = Collections.emptyList();
    return writeTree.calcCompleteEventCache(path, rootClientNode, writeIdsToExclude, false);
  }

  public final Node getEventCache() {
    CacheNode viewCache = (CacheNode) this.primary;
    // A cache that is not fully initialized yields null rather than partial data.
    return viewCache.fullyInitialized ? viewCache.indexedNode.node : null;
  }

  public final Node getServerCache() {
    CacheNode viewCache = (CacheNode) this.secondary;
    return viewCache.fullyInitialized ? viewCache.indexedNode.node : null;
  }

  public final Node getServerNode(NodePath path) {
    WriteTree writeTree = (WriteTree) this.secondary;
    // The argument is relative and is appended to the helper's base path before the lookup.
    NodePath childPathObj = ((NodePath) this.primary).join(path);
    return writeTree.visibleWrites.getCompleteNode(childPathObj);
  }

  public final Node resolveCompleteChild(
      ChildKey childKey,
      CacheNode childViewCache
  ) {
    Node completeServerData;
    WriteTree writeTree = (WriteTree) this.secondary;
    NodePath path = (NodePath) this.primary;

    NodePath childPath = path.child(childKey);
    // A complete write at the child path shadows everything else and is returned unchanged.
    Node shadowingNode = writeTree.visibleWrites.getCompleteNode(childPath);
    if (shadowingNode != null) {
      completeServerData = shadowingNode;
    } else if (childViewCache.isCompleteForChild(childKey)) {
      MergedWrite childWrites = writeTree.visibleWrites.childWrite(childPath);
      completeServerData = childWrites.applyTo(
          childViewCache.indexedNode.node.getImmediateChild(childKey));
    } else {
      completeServerData = null;
    }
    return completeServerData;
  }

  @Override
  public final void onSuccess(Object result) {
    TokenResponse response = (TokenResponse) result;

    if (TextUtils.isEmpty(response.token)) {
      // A null or empty token means the flow is not finished. Passing this helper as the callback
      // routes the next response back into onSuccess, and the return keeps the sink from
      // completing with an empty token.
      AuthFlow.continueWith((AuthFlow) secondary, response, (CompletionSink) primary, this);
      return;
    }

    ((CompletionSink) primary).onSuccess(new TokenBundle(
        response.token, response.refreshToken, response.getExpiresIn()));
  }

  @Override
  public final void onFailure(String errorCode) {
    // The string error code becomes a Status before it reaches the sink, which is the only place
    // failures are sent.
    Status status = StatusCodes.toStatus(errorCode);
    ((CompletionSink) primary).onFailure(status);
  }

  /**
   * Builds the complete child set at the base path. Example: children {a: 1, b: 2} with a pending
   * write of 5 at b, and none at the path itself, give {a: 1, b: 5}.
   */
  public final Node applyWrites(Node children) {
    WriteTree writeTree = (WriteTree) this.secondary;
    NodePath path = (NodePath) this.primary;
    Objects.requireNonNull(writeTree);
    Node completeServerChildren = EmptyNode.INSTANCE;
    Node shadowingNode = writeTree.visibleWrites.getCompleteNode(path);
    // A complete write at the path replaces the given children entirely. A leaf write contributes
    // no children and leaves the empty node.
    if (shadowingNode != null) {
      if (!shadowingNode.isLeafNode()) {
        for (NamedNode childMapEntry : shadowingNode) {
          completeServerChildren =
              completeServerChildren.updateImmediateChild(
                  childMapEntry.name, childMapEntry.node);
        }
      }
    } else {

      // Writes below each given child are applied to that child first.
      MergedWrite subtree = writeTree.visibleWrites.childWrite(path);
      for (NamedNode childMapEntry : children) {
        Node completeChild =
            subtree.childWrite(new NodePath(childMapEntry.name)).applyTo(childMapEntry.node);
        completeServerChildren = completeServerChildren.updateImmediateChild(
            childMapEntry.name, completeChild);
      }
      ArrayList<NamedNode> mergedChildren = new ArrayList<>();
      ValueTree shadowingTree = subtree.tree;
      Object treeValue = shadowingTree.value;
      // If the write subtree has a value at its root, that value's children are taken wholesale.
      // Otherwise only direct child subtrees carrying a value are taken, since deeper writes were
      // already applied above.
      if (treeValue != null) {
        for (NamedNode childMapEntry : (Node) treeValue) {
          mergedChildren.add(
              new NamedNode(childMapEntry.name, childMapEntry.node));
        }
      } else {
        for (Iterator iterator = shadowingTree.children.iterator(); iterator.hasNext();) {
          Map.Entry child = (Map.Entry) iterator.next();
          ValueTree childSubTree = (ValueTree) child.getValue();
          if (childSubTree.value != null) {
            mergedChildren.add(
                new NamedNode((ChildKey) child.getKey(), (Node) childSubTree.value));
          }
        }
      }

      // These are applied last so the written children override the values computed from the given
      // children.
      for (NamedNode mergedChild : mergedChildren) {
        completeServerChildren =
            completeServerChildren.updateImmediateChild(
                mergedChild.name, mergedChild.node);
      }
    }

    return completeServerChildren;
  }

  public final Node computeCompleteChild(
      NodePath childKey, Node existingEventSnap, Node existingServerSnap) {
    WriteTree writeTree = (WriteTree) this.secondary;
    NodePath path = (NodePath) this.primary;
    Objects.requireNonNull(writeTree);
    // At least one snapshot must be supplied, or the hard assertion fails.
    Checks.hardAssert(existingEventSnap != null || existingServerSnap != null,
        "Either existingEventSnap or existingServerSnap must exist");
    NodePath pathToReach = path.join(childKey);
    // When a complete write covers the child, null is returned and the caller has to rely on that
    // write.
    boolean covered = writeTree.visibleWrites.hasCompleteWrite(pathToReach);
    Node completeServerData;
    if (covered) {
      completeServerData = null;
    } else {
      MergedWrite subtree = writeTree.visibleWrites.childWrite(pathToReach);
      boolean isEmpty = subtree.isEmpty();
      Node underlyingNode = existingServerSnap.getChild(childKey);
      // With no pending writes under the child, the server child is returned as is; otherwise the
      // writes are applied to it.
      if (isEmpty) {
        completeServerData = underlyingNode;
      } else {
        completeServerData = subtree.applyTo(underlyingNode);
      }
    }

    return completeServerData;
  }

  public final String getStringByName(String name) {
    int resId = ((Resources) primary).getIdentifier(name, "string",
        (String) secondary);
    // getIdentifier returns 0 for an unknown name, which is reported here as null rather than
    // passed on to getString.
    if (resId == 0) return null;

    return ((Resources) primary).getString(resId);
  }

  /**
   * The argument order is reversed compared with the two-argument constructor: the first argument
   * goes to secondary.
   */
  public ResourceSnapshotHelper(Object view, Object writeTreeRef, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.secondary = view;
    this.primary = writeTreeRef;
  }

  public final ResourceSnapshotHelper withQueryParams(
      IndexedNode queryParams, boolean fullyInitialized, boolean filtered) {
    // The new event cache is built from the arguments while the server cache is carried over, so
    // getServerCache on the result returns the same data as on this helper.
    return new ResourceSnapshotHelper(new CacheNode(queryParams, fullyInitialized, filtered),
        (CacheNode) this.secondary);
  }
}
