package g7;

import com.google.android.gms.tasks.TaskCompletionSource;

/** TaskCompletionSource: a is its task. */
public final class j_2<T> extends TaskCompletionSource<T> {
    public final x_2<T> a = new x_2<>(getTask());
}
