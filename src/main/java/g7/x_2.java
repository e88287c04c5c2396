package g7;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** The Task implementation: f() is addOnSuccessListener on an executor, c() addOnFailureListener. */
public final class x_2<T> extends i_2<T> {
    public x_2(Task<T> task) {
        super(task);
    }

    public final x_2<T> f(Executor executor, OnSuccessListener<? super T> listener) {
        a.addOnSuccessListener(executor, listener);
        return this;
    }

    public final x_2<T> c(OnFailureListener listener) {
        a.addOnFailureListener(listener);
        return this;
    }
}
