// Stand-in for Firebase Crashlytics under its short name (see
// com.google.firebase.crashlytics.FirebaseCrashlytics): a() is the instance, b() records.
package i9;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
