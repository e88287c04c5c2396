/*
 * Two process-wide AtomicReference slots, a and b, untyped and empty until a caller sets them.
 */
package app.ads.ipc;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AdSharedReferences {
    public static final AtomicReference a = new AtomicReference<>();
    public static final AtomicReference b = new AtomicReference<>();

    static {
        new AtomicBoolean();
    }
}
