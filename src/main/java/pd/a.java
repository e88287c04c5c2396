package pd;

import timber.log.Timber;

/** Timber (the same class as a_2): a is its forest, whose a() logs at debug level and b() at info. */
public final class a {
    public static final a a = new a();

    public final void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public final void b(String message, Object... args) {
        Timber.i(message, args);
    }
}
