package com.solvetix.bingwalls.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crashlytics under the name SecondUpdateWorker calls: record reports a caught exception. */
class CrashReporter {
    fun record(e: Throwable) = FirebaseCrashlytics.getInstance().recordException(e)

    companion object {
        val instance = CrashReporter()
    }
}
