package g7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** OnCompleteListener: d() is onComplete. */
public interface d_2 extends OnCompleteListener<Object> {
    void d(i_2 task);

    @Override
    default void onComplete(Task<Object> task) {
        d(new i_2<>(task));
    }
}
