/*
 * Fetches two image lists for a region from the REST service and reports the result through two
 * LiveData fields that the splash screen can observe. Images are stored only when both responses
 * succeed. Any failure, whether an HTTP error or a thrown exception, ends up as a message in
 * statusMessage.
 */
package app.splash

import android.system.ErrnoException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.Utils
import com.solvetix.bingwalls.base.BaseApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.UnknownHostException
import timber.log.Timber

class SplashViewModel : ViewModel() {

    val statusMessage: MutableLiveData<String> = MutableLiveData()
    val successMessage: MutableLiveData<String> = MutableLiveData()

    suspend fun getFromBing(region: String) {

        try {
            // The two calls run one after the other. An exception from either call happens before
            // any storeImages call, so neither list is stored.
            val apiMarket1 = BaseApplication.getInstance().restService.getImageArchive(region)
            val apiMarket2 = BaseApplication.getInstance().restService.getMoreImages(region)
            if (apiMarket1.isSuccessful && apiMarket2.isSuccessful) {
                Utils.storeImages(apiMarket1)
                Utils.storeImages(apiMarket2)
                Timber.tag("AppLog").d("SuccessBoth")
                successMessage.value = "Transaction Completed on Server!"
            } else {
                statusMessage.postValue(apiMarket1.errorBody().toString())
                Timber.tag("AppLog").d("SuccessNotBoth")
            }
        } catch (unHost: UnknownHostException) {
            Timber.tag("AppLog").d("ExceptionSuccessNotBoth")
            statusMessage.value = unHost.message
        } catch (errNo: ErrnoException) {
            Timber.tag("AppLog").d("ExceptionSuccessNotBoth")
            statusMessage.value = errNo.message
        } catch (e: ConnectException) {
            Timber.tag("AppLog").d("ExceptionSuccessNotBoth")
            statusMessage.value = e.message
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.tag("AppLog").d("ExceptionSuccessNotBoth")
            statusMessage.value = e.message
        }
    }
}
