package app.net.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

internal suspend fun suspendAndThrow(exception: Exception): Unit {
    // Suspends and resumes with the exception from a dispatched task, so it is thrown after a real suspension
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable { continuation.intercepted().resumeWithException(exception) })
        // Returning COROUTINE_SUSPENDED makes the caller wait, so the exception arrives only
        // through the dispatched resume on the continuation's own dispatcher.
        COROUTINE_SUSPENDED
    }
}
