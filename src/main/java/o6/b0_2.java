package o6;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class b0_2 {
    /**
     * Two shared references that stay empty until something sets them.
     */
    public static final AtomicReference a = new AtomicReference<>();
    public static final AtomicReference b = new AtomicReference<>();

    static {
        new AtomicBoolean();
    }
}
