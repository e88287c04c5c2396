package utils

import app.ui.SubscribeToUpdatesCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The FCM topic refresh HomeActivity launches: app.ui.SubscribeToUpdatesCoroutine for the topic
 * prefix [topic], subscribing again when [subscribe] is true.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RefreshTopicTask(topic: String, subscribe: Boolean): suspend CoroutineScope.() -> Unit {
    val prefix = Ref.ObjectRef<String>()
    prefix.element = topic
    return SubscribeToUpdatesCoroutine(prefix, subscribe, null) as suspend CoroutineScope.() -> Unit
}
