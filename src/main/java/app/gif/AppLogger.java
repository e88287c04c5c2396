package app.gif;

import timber.log.Timber;

/** Timber under the name DoBackgroundWorkCoroutine calls: log() logs at debug level. */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger();

    public final void log(String message) {
        Timber.d(message);
    }
}
