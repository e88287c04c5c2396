package adapters;

import kotlin.jvm.functions.Function0;

/** A Runnable over a Kotlin function; kind 1 runs the function. */
public final class TaskRunnable implements Runnable {
    public final Function0<?> action;
    public final int kind;

    public TaskRunnable(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
