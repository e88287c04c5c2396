/*
 * Holds the purchase screen's state as LiveData and makes three server calls: saving a purchase,
 * restoring past purchases and recording a consumption. Each call sends its errors to message,
 * whether they come from a server error body or from an exception. The second names below point at
 * the same LiveData objects, so a write under one name is seen under every other. isSubscribed
 * starts from the saved preference and turns true after a successful consume request.
 */
package app.ui.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.Prefs.instance as Prefs
import com.solvetix.bingwalls.base.BaseApplication
import com.solvetix.bingwalls.model.PurchaseModel
import com.solvetix.bingwalls.model.SubscriptionModel
import org.json.JSONObject
import timber.log.Timber

class PurchaseViewModel : ViewModel() {
    @JvmField
    var productDetailsList: List<b3.j_2> = ArrayList()
    var pendingPurchases = ArrayList<Any>()
    @JvmField
    var selectedSubscription: SubscriptionModel? = null

    @JvmField
    val isLoading = MutableLiveData(true)
    @JvmField
    val isError = MutableLiveData(false)

    /**
     * Reads the preference once, when the view model is created.
     */
    val isSubscribed = MutableLiveData<Boolean>(Prefs.purchaseType == 1)
    val subscriptions = MutableLiveData<List<SubscriptionModel>>()

    val purchaseResult = MutableLiveData<PurchaseModel?>(null)
    val message = MutableLiveData<String?>(null)

    /** The plans read from the database (/IAP/Plans): names to show and product ids to query. */
    @JvmField
    val subscriptionModels = ArrayList<SubscriptionModel>()

    // The fragment, its binding and listeners call the values above by these names too.
    @JvmField
    val loading = isLoading
    /** A chosen plan is what enables the buy button (the binding reads it as isError). */
    @JvmField
    val itemSelected = isError
    /**
     * subs and purchaseSuccess are the same object as isSubscribed.
     */
    @JvmField
    val subs = isSubscribed
    @JvmField
    val purchaseSuccess = isSubscribed
    /**
     * subscriptionPlans and subscriptionList are both the subscriptions object.
     */
    @JvmField
    val subscriptionPlans = subscriptions
    @JvmField
    val subscriptionList = subscriptions
    @JvmField
    val purchaseModel = purchaseResult
    @JvmField
    val purchaseMessage = message

    /**
     * posts the purchase data to the server
     */

    suspend fun hitPurchaseApi(model: PurchaseModel) {
        try {
            val restService = BaseApplication.getInstance().createRestService()
            val response = restService.savePurchaseData(model)

            if (response.isSuccessful) {
                Timber.d("AppLog Success-> $response.code() ${response.code()}")
                // A successful response with no body sets purchaseResult to null.
                purchaseResult.value = response.body()
            } else {
                Timber.d("AppLog -> $response.code() ${response.code()}")
                val message = JSONObject(response.errorBody()!!.string()).get("message").toString()
                this.message.value = message
            }
        } catch (e: Exception) {
            e.printStackTrace()
            message.value = e.message
        }
    }

    /**
     * this method handles restored purchases from the server
     */

    fun processRestoredPurchases(list: List<PurchaseModel>?) {
        // Both null and an empty list give the same message.
        if (list.isNullOrEmpty()) {
            message.value = "No Completed Txn Found on Server!"
        } else {
            // Records are checked in order. Because forEach is inline, the return below leaves
            // this whole method, so records after the first match are never checked. Until a
            // match, each record overwrites message. For example, with [consumed 1, then an
            // unconsumed acknowledged record], the message becomes "Consumed Success!" and the
            // second record is then posted.
            list.forEach {
                // A match must be acknowledged as 1, have status 0 and consumed 0.
                if (it.acknowledged != null && it.acknowledged == 1 &&
                    it.status != null && it.status == 0 &&
                    it.consumed != null && it.consumed == 0
                ) {
                    purchaseResult.value = it; return
                }
                if (it.acknowledged != null && it.acknowledged == 1 &&
                    it.status != null && it.status == 0 &&
                    it.consumed != null && it.consumed == 1
                ) message.value = "Consumed Success!"
                else message.value = "No Completed Txn Found on Server!"
            }
        }
    }

    /**
     * this method is called to unlock the purchased content after consuming existed purchase
     */

    suspend fun sendConsumeRequest(requestId: Int, hasConsumed: Int) {
        // hasConsumed is passed to the server as given; the shown caller sends 1.
        try {
            val restService = BaseApplication.getInstance().createRestService()
            val response = restService.updateConsumePurchase(requestId, hasConsumed)

            if (response.isSuccessful) {
                Timber.d("AppLog Success-> $response.code() ${response.code()}")
                message.value = "Consumed Success!"
                // On success the preference is written before isSubscribed changes, so both show
                // the subscription.
                Prefs.setPurchaseType()
                isSubscribed.value = true
            } else {
                Timber.d("AppLog -> $response.code() ${response.code()}")
                val message = JSONObject(response.errorBody()!!.string()).get("message").toString()
                this.message.value = message
            }
        } catch (e: Exception) {
            e.printStackTrace()
            message.value = e.message
        }
    }

    /**
     * The static wrapper only calls sendConsumeRequest on the given view model.
     */
    companion object {
        /** sendConsumeRequest as the static its continuation class calls. */
        @JvmStatic
        suspend fun consumeApiUpdate(viewModel: PurchaseViewModel, requestId: Int, hasConsumed: Int) =
            viewModel.sendConsumeRequest(requestId, hasConsumed)
    }
}
