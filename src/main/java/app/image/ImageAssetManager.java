/*
 * Holds Lottie image assets so that bitmaps can be attached to them. The constructor normalises
 * the image folder, then takes the context, asset map and delegate from the callback when it is a
 * View. Any other callback gets a new empty map, a null context and no delegate. putBitmap sets
 * the bitmap on the named asset under a lock shared by the whole class.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {
    public ImageAssetDelegate delegate;

    public final String imageFolder;


    public final Map<String, LottieImageAsset> imageAssets;
    public final Context context;

    public ImageAssetManager(final Drawable.Callback callback, final String imageFolder, final ImageAssetDelegate delegate, final Map<String, LottieImageAsset> imageAssets) {
        // Appends '/' unless the folder is null, empty or already ends in one, so "images" becomes
        // "images/".
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            this.imageFolder = imageFolder + '/';
        } else {
            this.imageFolder = imageFolder;
        }
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.delegate = delegate;
    }

    /**
     * Static, so a single lock serialises putBitmap across every manager instance.
     */
    public static final Object bitmapLock;

    public final Bitmap putBitmap(final String assetId, final Bitmap bitmap) {
        synchronized (ImageAssetManager.bitmapLock) {
            // An assetId that is not in the map throws NullPointerException, as does any id after
            // the non-View path left the map empty.
            this.imageAssets.get(assetId).setBitmap(bitmap);
            return bitmap;
        }
    }

    static {
        bitmapLock = new Object();
    }
}
