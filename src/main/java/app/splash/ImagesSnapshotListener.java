/*
 * Turns a Firebase Realtime Database snapshot of images into ImagesRoomModel rows, stores them
 * through the app's Room DAO, and reports the outcome through the view model: the success message
 * after an insert, the status message with the error text on cancel.
 */
package app.splash;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.db.ImagesRoomModel;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.ArrayList;

public final class ImagesSnapshotListener implements ValueEventListener {
    public final SplashViewModel viewModel;

    public ImagesSnapshotListener(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        this.viewModel.getStatusMessage().setValue(error.getMessage());
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        ArrayList<ImagesRoomModel> list = new ArrayList<>();
        // Each child is wrapped as its own DataSnapshot under query.child(key) so its plain value
        // can be mapped onto ImagesRoomModel.
        for (NamedNode child : snapshot.node) {
            ImagesRoomModel imagesRoomModel = CustomClassMapper.convertToCustomClass(new DataSnapshot(snapshot.query.child(child.name.key), IndexedNode.from(child.node)).node.node.getValue(),
                    ImagesRoomModel.class);
            if (imagesRoomModel != null) {
                // Children whose value maps to null are skipped; every model kept gets uid 0
                // before the insert.
                imagesRoomModel.setUid(0);
            }
            if (imagesRoomModel != null) {
                list.add(imagesRoomModel);
            }
        }
        // The insert and the success message happen even when the snapshot has no children, in
        // which case an empty list is inserted.
        BaseApplication.companion.getInstance().getDatabase().imagesDao().insertAll(list);
        this.viewModel.getSuccessMessage().setValue("Fetch Successful");
    }
}
