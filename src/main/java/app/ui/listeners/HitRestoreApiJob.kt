/*
 * Fetches the user's stored purchases from the server and hands the list to the view model to
 * restore. A non-successful response or any exception sets the view model's message instead. The
 * class runs this for an e-mail as a launched coroutine.
 */
package app.ui.listeners

import com.solvetix.bingwalls.base.BaseApplication
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun hitRestoreApiJob(token: String, viewModel: PurchaseViewModel) {
    try {
        val restService = BaseApplication.getInstance().createRestService()
        val response = restService.getUserPurchases(token)

        if (response.isSuccessful) {
            Timber.d("AppLog Success-> $response.code() ${response.code()}")
            // The body can be null; processRestoredPurchases treats null like an empty list.
            viewModel.processRestoredPurchases(response.body())
        } else {
            Timber.d("AppLog -> $response.code() ${response.code()}")
            val message = JSONObject(response.errorBody()!!.string()).get("message").toString()
            viewModel.message.value = message
        }
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.message.value = e.message
    }
}

/** The coroutine the fragment launches to run hitRestoreApiJob for the signed-in e-mail. */
class HitRestoreApiJob(
    private val email: String,
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The e-mail is what is sent as the token for the purchase lookup.
     */
    override suspend fun invoke(scope: CoroutineScope) = hitRestoreApiJob(email, viewModel)
}
