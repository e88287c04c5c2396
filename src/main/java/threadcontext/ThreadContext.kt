package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS", 6)

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Sentinel returned by updateThreadContext when the context had no thread context elements.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore the elements in reverse order
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(oldState.context, oldState.values[i])
        }
        return
    }
    // slow-path
    @Suppress("UNCHECKED_CAST")
    (findOne(context) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

// Yields the single thread context element, or the number of such elements when there are several
private val countAll = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>)
        (count as? Int ?: 1).let { if (it == 0) element else it + 1 }
    else count
}

/**
 * Returns 0, the sole element, or a count of at least 2; a second element turns the stored element
 * into 2.
 */
fun CoroutineContext.countAll(): Any =fold(0, countAll)!!

private fun findOne(context: CoroutineContext): ThreadContextElement<*>? {
    return context.fold(null) { found: ThreadContextElement<*>?, element ->
        if (found != null)
            found
        else
            element as? ThreadContextElement<*>
    }
}

// Updates every thread context element and records its old value in the state
private val updateState = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        val contextElement = element as ThreadContextElement<Any?>
        val oldValue = contextElement.updateThreadContext(state.context)
        val index = state.index
        state.values[index] = oldValue
        // Elements fill consecutive slots, so ThreadState must be sized to the counted total.
        state.index = index + 1
        state.elements[index] = contextElement
    }
    state
}

/**
 * Updates state in accordance with the given context.
 *
 * If old state was not specified it is sought in the context using O(N) complexity where N is number of elements in the context.
 * Then this old state is returned to be restored later via [restoreThreadContext].
 */
@Suppress("UNCHECKED_CAST")
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Passing a previous count avoids another O(N) fold over the context.
    val counts = oldState ?: context.countAll()
    if (counts == 0) return NO_THREAD_ELEMENTS
    if (counts is Int) {
        val state = ThreadState(context, counts)
        context.fold(state, updateState)
        return state
    }
    @Suppress("UNCHECKED_CAST")
    return (counts as ThreadContextElement<Any?>).updateThreadContext(context)
}

// The elements updated by updateThreadContext, with their old values, in the order they were updated
private class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
