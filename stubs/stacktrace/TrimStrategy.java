// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served here): a way to trim a
// stack trace.
package stacktrace;

public interface TrimStrategy {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
