/*
 * Receives a loaded bitmap from Glide and hands it to HomeActivity: TYPE_DOWNLOAD saves it under
 * name, TYPE_SHARE shares it, and any other type does nothing with it. Either way the activity's
 * spinner is hidden, and an exception is reported and shown as a generic error toast.
 */
package com.solvetix.bingwalls.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvetix.bingwalls.R

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ImageTarget(
    private val type: String?,
    private val activity: HomeActivity,
    private val name: String
) : CustomTarget<Bitmap>() {
    /**
     * Nothing is kept from the bitmap, so there is nothing to release when the load is cleared.
     */
    override fun onLoadCleared(drawable: Drawable?) {}

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            if (type == "TYPE_DOWNLOAD") {
                activity.saveBitmap(bitmap, name)
            } else if (type == "TYPE_SHARE") {
                activity.shareBitmap(bitmap, name)
            }
            activity.progressBar.setVisible(false)
        } catch (exception: Exception) {
            activity.progressBar.setVisible(false)
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.printStackTrace()
            activity.showToast(activity.getString(R.string.txt_something_went_wrong))
        }
    }
}
