// Stand-in for a Firebase Realtime Database internal (firebase-database is not served here): its assertion helper.
package com.google.firebase.database.core.utilities;

public final class Checks {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
