/*
 * Loads the splash wallpapers for SplashActivity. With an active network it either has the view
 * model fetch the Bing image lists or subscribes a Firebase listener for the saved region. Without
 * a network it only sets a status message.
 */
package app.splash

import android.content.Context
import android.net.ConnectivityManager
import app.gif.FirebaseHelper
import app.ui.Prefs
import com.solvetix.bingwalls.base.BaseApplication
import com.solvetix.bingwalls.ui.splash.SplashActivity
import timber.log.Timber

suspend fun SplashActivity.loadSplashImages() {
        val vModel = viewModel
        val connectivityManager = BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            val region = Prefs.instance.region
            // A cachedWallpaper value of 1 selects the Bing requests; any other value reads the
            // Firebase listing instead.
            if (Prefs.instance.cachedWallpaper == 1)
                vModel.getFromBing(region)
            else {
                Timber.i("AppData->fetchDataFromFirebase->region=>$region")
                val path = ""
                val separator = if (path.isNotBlank()) "/" else ""
                FirebaseHelper.getReference().child("${separator}ImageListing/$region").addValueEventListener(ImagesSnapshotListener(vModel))
            }
        } else vModel.statusMessage.value = "FROM"
    }
