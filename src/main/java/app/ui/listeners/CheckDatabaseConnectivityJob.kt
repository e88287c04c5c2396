/*
 * Asks the REST service whether the database is reachable and reports the result through the
 * Boolean callback, which gets true only for a successful response. A failed response or any
 * exception gives false and puts an error text in the view model's message. The class lets this
 * run as a launched coroutine.
 */
package app.ui.listeners

import com.solvetix.bingwalls.base.BaseApplication
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun checkDatabaseConnectivityJob(
    callback: (Boolean) -> Unit,
    viewModel: PurchaseViewModel
) {
    try {
        val restService = BaseApplication.getInstance().createRestService()
        val response = restService.checkDatabaseConnectivity()

        if (response.isSuccessful) {
            Timber.d("AppLog Success-> $response.code() ${response.code()}")
            callback.invoke(true)
        } else {
            Timber.d("AppLog -> $response.code() ${response.code()}")
            // The error body must be a JSON object with a message field; a null body or any other
            // shape throws, and the catch below reports that exception's text instead.
            val message = JSONObject(response.errorBody()!!.string()).get("message").toString()
            viewModel.message.value = message
            callback.invoke(false)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.message.value = e.message
        callback.invoke(false)
    }
}

/** The coroutine the fragment launches to run checkDatabaseConnectivityJob. */
class CheckDatabaseConnectivityJob(
    private val callback: (Boolean) -> Unit,
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and the completion argument is never kept.
     */
    override suspend fun invoke(scope: CoroutineScope) = checkDatabaseConnectivityJob(callback, viewModel)
}
