package app.ui.listeners

import com.android.billingclient.api.BillingClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine the purchase observer launches to run consumePurchaseJob. It is launched in the
 * global scope, so it moves to the main thread, where the job sets the view model's values.
 */
class ConsumePurchaseCoroutine(
    private val purchaseToken: String?,
    private val billingClient: BillingClient,
    private val viewModel: PurchaseViewModel,
    private val requestId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        consumePurchaseJob(purchaseToken, billingClient, viewModel, requestId)
    }
}
