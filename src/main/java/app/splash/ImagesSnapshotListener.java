package app.splash;

import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import ja.m_2;

import java.util.ArrayList;

import w9.t_2;

public final class ImagesSnapshotListener implements t_2 {
    public final SplashViewModel viewModel;

    public ImagesSnapshotListener(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override
    public final void a(w9.b_2 error) {
        // A listener error only posts the error text to statusMessage. Nothing is written to the
        // database.
        this.viewModel.getStatusMessage().setValue(error.b);
    }

    @Override
    public final void b(w9.a_2 snapshot) {
        ArrayList<ImagesRoomModel> list = new ArrayList<>();
        for (m_2 child : snapshot.a) {
            ImagesRoomModel imagesRoomModel = fa.a_2.b(new w9.a_2(snapshot.b.e(child.a.s), ja.i_2.g(child.b)).a.s.getValue(),
                    ImagesRoomModel.class);
            if (imagesRoomModel != null) {
                // Every record gets uid 0 before insert, so no key from the snapshot is kept.
                imagesRoomModel.setUid(0);
            }
            if (imagesRoomModel != null) {
                list.add(imagesRoomModel);
            }
        }
        // Null records are dropped. An empty list is still inserted, and the success message is
        // posted anyway.
        BaseApplication.companion.getInstance().getDatabase().imagesDao().insertAll(list);
        this.viewModel.getSuccessMessage().setValue("Fetch Successful");
    }
}
