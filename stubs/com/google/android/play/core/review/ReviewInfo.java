// Stand-in for Play Core's ReviewInfo (see u8.f_2): the permission to show one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
