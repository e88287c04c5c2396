// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served here): a way to trim a
// stack trace.
package com.google.firebase.crashlytics.internal.stacktrace;

public interface TrimStrategy {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
