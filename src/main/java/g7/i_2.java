package g7;

import com.google.android.gms.tasks.Task;

/** Task: a is the task it stands for. */
public class i_2<T> {
    public final Task<T> a;

    public i_2(Task<T> task) {
        this.a = task;
    }
}
