package zb;

import kotlin.coroutines.Continuation;

/** Continuation. */
public interface d_2<T> extends Continuation<T> {
}
