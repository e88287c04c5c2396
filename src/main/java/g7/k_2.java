package g7;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** TaskExecutors: a is the main thread's executor. */
public final class k_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private k_2() {
    }
}
