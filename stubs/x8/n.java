// Stand-in for Play Core's Task implementation under its short name (see
// com.google.android.play.core.tasks.Task): already complete; b() is addOnCompleteListener, whose
// listener runs on the main thread.
package x8;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class n<T> extends Task<T> {
    private final T result;

    public n(T result) {
        this.result = result;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public final n<T> b(OnCompleteListener<T> listener) {
        addOnCompleteListener(listener);
        return this;
    }
}
