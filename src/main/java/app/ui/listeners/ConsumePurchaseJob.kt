/*
 * Consumes a Play Billing purchase by its token, turning consumeAsync's listener into a suspending
 * call. On an OK result it reports the consumption to the server under requestId, then sets the
 * view model's message.
 */
package app.ui.listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ConsumeResult
import kotlinx.coroutines.CompletableDeferred

suspend fun consumePurchaseJob(
    purchaseToken: String?, billingClient: BillingClient,
    viewModel: PurchaseViewModel, requestId: Int
) {
    // A null token throws IllegalArgumentException before any billing call, and nothing here
    // catches it.
    requireNotNull(purchaseToken) { "Purchase token must be set" }

    val params = ConsumeParams.newBuilder()
        .setPurchaseToken(purchaseToken)
        .build()
    val deferred = CompletableDeferred<ConsumeResult>()
    val consumeListener = ConsumeResponseListener { billingResult, token ->
        deferred.complete(ConsumeResult(billingResult, token))
    }
    billingClient.consumeAsync(params, consumeListener)
    // Suspends until the listener above completes the deferred.
    val response = deferred.await()
    val message =
        if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK) "Consumed Success" else "Error While Consuming!"
    if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        viewModel.sendConsumeRequest(requestId, 1)
    // Runs after sendConsumeRequest, so on OK this text replaces whatever message that call set,
    // including a server error text.
    viewModel.message.value = message
}
