/*
 * Keeps the home screen's paged image list and its view state in a ViewModel so they outlive
 * configuration changes; images starts null.
 */
package app.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import androidx.paging.PagedList;

public final class HomeImagesViewModel extends ViewModel {
    public PagedList<ImagesRoomModel> images;
    public HomeViewState state;

    public HomeImagesViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        state = new HomeViewState();
    }

    @Override
    protected final void onCleared() {
    }
}
