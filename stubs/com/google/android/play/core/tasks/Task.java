// Stand-in for Play Core's Task (Play Core can't be reached here; see review.ReviewManager): a call's outcome.
package com.google.android.play.core.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);
}
