// Stand-in for Play Core's ReviewInfo (see ReviewManager): the permission to show one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
