package app.home;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.x_2;

import com.solvetix.bingwalls.db.ImagesRoomModel;

import k1.h_2;

public final class HomeImagesViewModel extends l0_2 {
    /**
     * Left null by the constructor, so it must be assigned before use.
     */
    public h_2<ImagesRoomModel> images;
    public HomeViewState state;

    public HomeImagesViewModel() {
        new x_2<>();
        new x_2<>();
        state = new HomeViewState();
    }

    @Override
    public final void c() {
    }
}
