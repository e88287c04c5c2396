/*
 * Lets a purchase model be saved on the server from a coroutine: the launched class ignores its
 * scope and passes the model to the fragment's view model, which records the outcome in its own
 * LiveData.
 */
package app.ui.listeners

import com.solvetix.bingwalls.model.PurchaseModel
import com.solvetix.bingwalls.ui.purchase.PurchaseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun initPurchaseApiJob(fragment: PurchaseFragment, model: PurchaseModel) {
    fragment.getViewModel().hitPurchaseApi(model)
}

/** The coroutine the purchases listener launches to run initPurchaseApiJob. */
class InitPurchaseApiJob(
    private val fragment: PurchaseFragment,
    private val model: PurchaseModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initPurchaseApiJob(fragment, model)
}
