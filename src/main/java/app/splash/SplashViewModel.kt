package app.splash

import android.system.ErrnoException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.Utils
import com.solvetix.bingwalls.base.BaseApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.UnknownHostException
import logging.AppLogger

/**
 * Reports the splash fetch through successMessage when images are stored, or through statusMessage
 * with an error text.
 */
class SplashViewModel : ViewModel() {

    val statusMessage: MutableLiveData<String> = MutableLiveData()
    val successMessage: MutableLiveData<String> = MutableLiveData()

    suspend fun getFromBing(region: String) {

        try {
            val apiMarket1 = BaseApplication.getInstance().restService.getImageArchive(region)
            val apiMarket2 = BaseApplication.getInstance().restService.getMoreImages(region)
            // Images are stored only when both requests succeed. If either fails, nothing is
            // stored and the first response's error body is posted, even when only the second
            // failed.
            if (apiMarket1.isSuccessful && apiMarket2.isSuccessful) {
                Utils.storeImages(apiMarket1)
                Utils.storeImages(apiMarket2)
                AppLogger.debug("AppLog", "SuccessBoth")
                successMessage.value = "Transaction Completed on Server!"
            } else {
                statusMessage.postValue(apiMarket1.errorBody().toString())
                AppLogger.debug("AppLog", "SuccessNotBoth")
            }
        } catch (unHost: UnknownHostException) {
            AppLogger.debug("AppLog", "ExceptionSuccessNotBoth")
            statusMessage.value = unHost.message
        } catch (errNo: ErrnoException) {
            AppLogger.debug("AppLog", "ExceptionSuccessNotBoth")
            statusMessage.value = errNo.message
        } catch (e: ConnectException) {
            AppLogger.debug("AppLog", "ExceptionSuccessNotBoth")
            statusMessage.value = e.message
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLogger.debug("AppLog", "ExceptionSuccessNotBoth")
            statusMessage.value = e.message
        }
    }
}
