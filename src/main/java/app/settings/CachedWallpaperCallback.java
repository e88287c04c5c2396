/*
 * Each time the observed property changes, copies the view model's cachedWallpaper value into
 * Prefs under the key read from the key_cached_wallpaper string resource; sender and propertyId
 * are ignored.
 */
package app.settings;

import androidx.databinding.Observable;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

import app.ui.Prefs;

public final class CachedWallpaperCallback extends Observable.OnPropertyChangedCallback {
    public final SettingsViewModel viewModel;

    public CachedWallpaperCallback(final SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(final Observable sender, final int propertyId) {
        Prefs.INSTANCE.putInt(BaseApplication.companion.getInstance().getString(R.string.key_cached_wallpaper), this.viewModel.cachedWallpaper.get());
    }
}
