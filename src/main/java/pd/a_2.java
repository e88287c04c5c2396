package pd;

import timber.log.Timber;

/** Timber: a is its forest, whose b() logs at debug level. */
public final class a_2 {
    public static final a_2 a = new a_2();

    public final void b(String message, Object... args) {
        Timber.d(message, args);
    }
}
